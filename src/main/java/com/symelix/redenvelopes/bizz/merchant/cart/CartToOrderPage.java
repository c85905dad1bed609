/*
 * Pairs the cart-to-order screen with its presenter: the presenter fetches pre-payment detail and
 * commits orders, and answers through setDetail and commitSuccess.
 */
package com.symelix.redenvelopes.bizz.merchant.cart;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.PrePaymentResult;

public interface CartToOrderPage {

    interface View extends BaseView {
        void setDetail(PrePaymentResult detail);

        void commitSuccess(String guid);
    }

    interface Presenter extends BasePresenter {
        void getDetail(String merchantGuid);

        void commit(String merchantGuid, String userAddressGuid);
    }
}
