/*
 * Sends the pay screen's three server calls on the io scheduler and reports back on the main
 * thread. The two order calls wrap the same PayInfoReq in a BaseObserver built with true and
 * differ only in endpoint and result type. The status check uses a BaseSingleObserver and reduces
 * the result to one boolean by comparing the server's status with PAID. An order result reaches
 * the view only when its status is 1.
 */
package com.symelix.redenvelopes.bizz.pay;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.BaseSingleObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.AliPayResult;
import com.symelix.redenvelopes.bean.PayInfoReq;
import com.symelix.redenvelopes.bean.PaymentStatusResult;
import com.symelix.redenvelopes.bean.UserGuidGuidReq;
import com.symelix.redenvelopes.bean.WeChatPayResult;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 支付：alpaySubmitOrder / weixnSubmitOrder 下单，getPaymtStatus 确认支付结果（2 = 已支付）
 */
public class PayPresenter extends BasePresenterImpl<PayPage.View> implements PayPage.Presenter {

    /**
     * Any other status value reports unpaid, which leaves PayActivity open.
     */
    private static final int PAID = 2;

    PayPresenter(PayPage.View view) {
        super(view);
    }

    @Override
    public void aliPayOrder(String userGuid, String guid, int type, Long cnyAmount) {
        API.Factory.getInstance().alpaySubmitOrder(new PayInfoReq(userGuid, guid, type, cnyAmount))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AliPayResult>(this, view, true) {
                    @Override
                    public void onNext(AliPayResult result) {
                        // Any status other than 1, for example 0 or 2, takes the else branch: the
                        // view stores no orderGuid and no SDK call starts.
                        if (result.getStatus() == 1) {
                            PayPresenter.this.view.onAliPayOrder(result);
                        } else {
                            PayPresenter.this.view.showMsg("下单失败，请重试");
                        }
                    }
                });
    }

    @Override
    public void weChatPayOrder(String userGuid, String guid, int type, Long cnyAmount) {
        API.Factory.getInstance().weixnSubmitOrder(new PayInfoReq(userGuid, guid, type, cnyAmount))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WeChatPayResult>(this, view, true) {
                    @Override
                    public void onNext(WeChatPayResult result) {
                        // Same rule as the Alipay path: only status 1 hands the prepay fields to
                        // the view.
                        if (result.getStatus() == 1) {
                            PayPresenter.this.view.onWeChatPayOrder(result);
                        } else {
                            PayPresenter.this.view.showMsg("下单失败，请重试");
                        }
                    }
                });
    }

    @Override
    public void checkPayment(String userGuid, String orderGuid) {
        API.Factory.getInstance().getPaymtStatus(new UserGuidGuidReq(userGuid, orderGuid))
                .map(new DefaultConvertFunc<PaymentStatusResult>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<PaymentStatusResult>(this, view) {
                    @Override
                    public void whenSuccessful(PaymentStatusResult result) {
                        // For example, a status of 2 reports true and a status of 1 reports false.
                        view.onPaymentChecked(result.getPaymtStatus() == PAID);
                    }
                });
    }
}
