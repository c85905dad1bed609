/*
 * Links the order-list screen to its presenter. The presenter loads pages of PAGE_SIZE orders,
 * cancels orders and saves images, and it reports results back through the View callbacks.
 */
package com.symelix.redenvelopes.bizz.order;

import android.graphics.Bitmap;
import android.net.Uri;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.MyOrderListResult;

import java.util.List;

public interface OrderListPage {

    /**
     * Page size sent with every list request: 20 orders per page.
     */
    int PAGE_SIZE = 20;

    interface View extends BaseView {

        /**
         * 获取订单列表成功
         *
         * @param list        返回的订单列表
         * @param currentPage 请求的页数
         */
        void onGet(List<MyOrderListResult.Order> list, int currentPage);

        void onCancelSuccess();

        /**
         * Signals that a list request has ended, whether it succeeded or failed, so the refresh
         * indicators can stop.
         */
        void onRefreshComplete();

        void onSaveSuccess(Uri uri);

    }

    interface Presenter extends BasePresenter {

        /**
         * 获取订单列表
         *
         * @param userGuid    用户id
         * @param currentPage 当前页数
         */
        void getList(String userGuid, int currentPage, int type, boolean showLoading);

        void cancelOrder(String userGuid, String guid);

        void saveImgToSD(Bitmap bitmap);

        void saveImgsToSD(List<MyOrderListResult.OrderProduct> goodsList);

    }
}
