/*
 * Contract between the order detail screen and its presenter. The presenter loads or cancels an
 * order by user GUID and order GUID, or saves product images, and reports back through setDetail,
 * onCancelSuccess or onSaveSuccess.
 */
package com.symelix.redenvelopes.bizz.order;

import android.net.Uri;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.OrderDetail;

import java.util.List;

/**
 * describe：订单详情
 */
public interface OrderDetailPage {

    interface View extends BaseView {
        void setDetail(OrderDetail bean);

        void onCancelSuccess();

        /**
         * The presenter calls this once for each image it saves, with that image's file Uri.
         */
        void onSaveSuccess(Uri imageUri);
    }

    interface Presenter extends BasePresenter {
        void getDetail(String userGuid, String orderGuid);

        void cancelOrder(String userGuid, String orderGuid);

        /**
         * 下载素材：把商品图片保存到本地
         */
        void saveImgsToSD(List<OrderDetail.OrderProduct> goodsList);
    }
}
