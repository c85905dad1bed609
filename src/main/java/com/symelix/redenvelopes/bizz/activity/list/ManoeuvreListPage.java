/*
 * Contract between the list fragment and its presenter: the view receives list pages, follow
 * results and a refresh-finished signal, while the presenter fetches pages and follows users or
 * merchants.
 */
package com.symelix.redenvelopes.bizz.activity.list;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.MyActivityListResult;

import java.util.List;

/**
 * <pre>
 *     desc   : 营销活动列表
 * </pre>
 */
public interface ManoeuvreListPage {
    interface View extends BaseView {
        void onListGet(List<MyActivityListResult.ActivityItem> list, int page);

        void onFollow(String conerUserGuid, int type);

        void onRefreshComplete();
    }

    interface Presenter extends BasePresenter {
        void getList(String userGuid, int type, int page, boolean showLoading);

        void follow(String userGuid, String conerUserGuid, int type);

        void followMerchant(String businGuid, int type);
    }

    /**
     * Rows requested per page in every list call.
     */
    int PAGE_SIZE = 20;
}
