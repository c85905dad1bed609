/*
 * Contract for the pay screen. The presenter places an Alipay or WeChat order and checks an
 * order's payment status, and the view receives the placed order or the check result through one
 * callback for each step.
 */
package com.symelix.redenvelopes.bizz.pay;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.AliPayResult;
import com.symelix.redenvelopes.bean.WeChatPayResult;

/**
 * 支付页契约：向服务器下单（微信或支付宝），再向服务器确认订单是否已支付
 */
public interface PayPage {
    interface View extends BaseView {
        void onAliPayOrder(AliPayResult result);

        void onWeChatPayOrder(WeChatPayResult result);

        /**
         * @param paid 服务器是否已确认支付
         */
        void onPaymentChecked(boolean paid);
    }

    interface Presenter extends BasePresenter {
        /**
         * A null cnyAmount leaves the amount to the order; PayActivity passes null when its price
         * is negative.
         */
        void aliPayOrder(String userGuid, String guid, int type, Long cnyAmount);

        void weChatPayOrder(String userGuid, String guid, int type, Long cnyAmount);

        void checkPayment(String userGuid, String orderGuid);
    }
}
