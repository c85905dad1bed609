/*
 * Contract between the product detail screen and its presenter: the presenter loads the product,
 * follows the merchant, collects the goods and reads or changes the cart, and the view gets one
 * callback per outcome. Both getCart and addCart answer through onCartGet.
 */
package com.symelix.redenvelopes.bizz.merchant.product;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.Cart;
import com.symelix.redenvelopes.bean.MerchantProductDetail;

/**
 * describe：商品详情
 */
public interface ProductDetailPage {

    interface View extends BaseView {
        void onProductDetailGet(MerchantProductDetail bean);

        void onCartGet(Cart cart);

        /**
         * @param corner 1 已关注，2 未关注
         */
        void onFollowSuccess(int corner);

        /**
         * @param collection 1 已收藏，0 未收藏
         */
        void collectSuccess(int collection);
    }

    interface Presenter extends BasePresenter {
        void getProductDetail(String productGuid);

        void follow(String busineGuid, int type);

        /**
         * @param flag 1 收藏，0 取消收藏
         */
        void collect(String userGuid, String goodsGuid, int flag);

        void getCart(String busineGuid);

        void addCart(String goodsGuid, int quantity);
    }
}
