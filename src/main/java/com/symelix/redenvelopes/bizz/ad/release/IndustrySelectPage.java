/*
 * Defines the contract between the industry picker screen and its presenter: the view calls
 * queryIndustry, and the presenter answers through setIndustryData.
 */
package com.symelix.redenvelopes.bizz.ad.release;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.IndustryResult;

import java.util.List;

public interface IndustrySelectPage {
    interface View extends BaseView {
        void setIndustryData(List<IndustryResult.Industry> list);
    }

    interface Presenter extends BasePresenter {
        void queryIndustry();
    }

}
