/*
 * Contract between the bill list screen and its presenter. getData takes a user id, an optional
 * type, a page number and a loading flag, and the view gets pages through setData plus a
 * completion call.
 */
package com.symelix.redenvelopes.bizz.wallet.bill;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.BillListResult;

public interface BillListPage {

    int PAGE_SIZE = 20;

    interface Presenter extends BasePresenter {
        void getData(String userGuid, Integer type, int page, boolean showLoading);
    }

    interface View extends BaseView {
        void setData(BillListResult data);

        void onRefreshComplete();
    }
}
