/*
 * Contract between the list screens and their presenter: the presenter fetches one page for a user
 * guid and reports back through setData and onRefreshComplete.
 */
package com.symelix.redenvelopes.bizz.usercenter.concern;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.MyConcernListResult;

import java.util.List;

public interface ConcernPersonListPage {

    /**
     * Sent as the page size with every list request.
     */
    int PAGE_SIZE = 20; // 每页条数

    interface View extends BaseView {
        void setData(List<MyConcernListResult.ConcernPerson> data, int page);
        void onRefreshComplete();
    }

    interface Presenter extends BasePresenter {
        /**
         * Every caller shown starts page at 1; isShowLoading is true only for the first load.
         */
        void getData(String guid, int page, boolean isShowLoading);
    }

}
