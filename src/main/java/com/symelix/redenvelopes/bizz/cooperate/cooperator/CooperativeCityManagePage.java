/*
 * Contract between the cooperative-city list screen and its presenter: the presenter fetches pages
 * for a user guid and reports each list and the end of each request back through the view.
 * PAGE_SIZE is the number of rows requested per page.
 */
package com.symelix.redenvelopes.bizz.cooperate.cooperator;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.MyCity;

import java.util.List;

public interface CooperativeCityManagePage {
    int PAGE_SIZE = 20;

    interface Presenter extends BasePresenter {
        void getList(String userGuid, int currentPage, boolean showLoading);
    }

    interface View extends BaseView {

        void onListGet(List<MyCity> list, int page);

        void onRefreshComplete();

    }
}
