/*
 * Runs the two network calls behind the cart-to-order screen. Each builds a parameter map and
 * calls the API on an io thread. It converts the response with DefaultConvertFunc and, back on the
 * main thread, passes the result to the view. Only the success path is handled in this class,
 * through BaseSingleObserver's whenSuccessful.
 */
package com.symelix.redenvelopes.bizz.merchant.cart;

import com.symelix.redenvelopes.base.BaseSingleObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.PrePaymentResult;
import com.symelix.redenvelopes.bean.StatusGuidResult;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class CartToOrderPresenter extends BasePresenterImpl<CartToOrderPage.View> implements CartToOrderPage.Presenter {
    CartToOrderPresenter(CartToOrderPage.View view) {
        super(view);
    }

    /**
     * 预支付
     *
     * @param merchantGuid 商家guid
     */
    @Override
    public void getDetail(String merchantGuid) {
        HashMap<String, String> params = new HashMap<>();
        // The merchant guid goes under the key guid; a successful reply becomes the screen's
        // PrePaymentResult through setDetail.
        params.put("guid", merchantGuid);
        API.Factory.getInstance()
                .prePayment(params)
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<PrePaymentResult>(this, view) {
                    @Override
                    public void whenSuccessful(PrePaymentResult result) {
                        CartToOrderPresenter.this.view.setDetail(result);
                    }
                });
    }

    /**
     * 提交订单
     *
     * @param merchantGuid    商家guid
     * @param userAddressGuid 收货地址guid
     */
    @Override
    public void commit(String merchantGuid, String userAddressGuid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("guid", merchantGuid);
        // The address guid is null when the screen's delivery mode is 1; HashMap accepts the null
        // value.
        params.put("userAdresGuid", userAddressGuid);
        API.Factory.getInstance()
                .commitOrder(params)
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<StatusGuidResult>(this, view) {
                    @Override
                    public void whenSuccessful(StatusGuidResult result) {
                        // Only the new order's guid is passed on; the screen uses it to open
                        // payment.
                        CartToOrderPresenter.this.view.commitSuccess(result.getGuid());
                    }
                });
    }
}
