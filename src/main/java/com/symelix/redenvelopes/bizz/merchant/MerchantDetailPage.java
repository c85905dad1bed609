/*
 * Contract between the merchant shop page and its presenter: the page asks for merchant info,
 * follow changes and cart reads or updates, and the presenter answers through one View callback
 * per kind of result.
 */
package com.symelix.redenvelopes.bizz.merchant;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.Cart;
import com.symelix.redenvelopes.bean.MerchantDetailResult;

/**
 * describe：商家店铺页（动态、商品、评价、购物车）
 */
public interface MerchantDetailPage {

    interface View extends BaseView {
        void onMerchantInfoGet(MerchantDetailResult result);

        /**
         * @param corner 1 已关注，2 未关注
         */
        void onFollowSuccess(int corner);

        /**
         * The presenter calls this after both getCart and addCart, so the view receives a Cart
         * after loading it and after every quantity change.
         */
        void onCartGet(Cart result);
    }

    interface Presenter extends BasePresenter {
        void getMerchantInfo(String merchantGuid);

        /**
         * @param type 1 关注，2 取消关注
         */
        void follow(String merchantGuid, int type);

        /**
         * @param orderGuid 再来一单时的订单，可为 null
         */
        void getCart(String merchantGuid, String orderGuid);

        /**
         * @param quantity 商品在购物车中的新数量（0 = 移除）
         */
        void addCart(String goodsGuid, int quantity);
    }
}
