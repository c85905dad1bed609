/*
 * Defines the contract between the registrant screen and its presenter. The presenter fetches one
 * page at a time, and the view receives the rows with their page number plus a signal to stop its
 * refresh indicators.
 */
package com.symelix.redenvelopes.bizz.activity.list.register;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.ActListRegistersResult;

import java.util.List;

public interface RegisterListPage {

    /**
     * The number of rows requested per page in each getList call.
     */
    int PAGE_SIZE = 20;

    interface View extends BaseView {
        void onListGet(List<ActListRegistersResult.Register> list, int page);

        void onRefreshComplete();

    }

    interface Presenter extends BasePresenter {

        void getList(String userGuid, String activityGuid, int currentPage, boolean showLoading);

    }
}
