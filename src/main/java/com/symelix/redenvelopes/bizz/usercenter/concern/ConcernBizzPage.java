/*
 * Defines how the merchant-follow page's view and presenter talk: the presenter loads a page, and
 * the view receives it and stops its refresh spinners.
 */
package com.symelix.redenvelopes.bizz.usercenter.concern;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.MyBizzConcernListResult;

import java.util.List;

public interface ConcernBizzPage {
    /**
     * Number of items asked for per page in each list request.
     */
    int PAGE_SIZE = 20;

    interface View extends BaseView {
        void setData(List<MyBizzConcernListResult.ConcernBizz> list, int page);

        void onRefreshComplete();
    }

    interface Presenter extends BasePresenter {
        void getData(int page, boolean showProgress);
    }
}
