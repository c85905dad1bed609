/*
 * Contract pairing a view that receives an agreement url and version with a presenter that
 * requests them.
 */
package com.symelix.redenvelopes.bizz.cooperate.cooperator.change;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;

public interface CityChangeAgreementPage {
    interface View extends BaseView {
        void onGetAgreement(String url, int version);
    }

    interface Presenter extends BasePresenter {
        void getAgreement(String guid, int type);
    }
}
