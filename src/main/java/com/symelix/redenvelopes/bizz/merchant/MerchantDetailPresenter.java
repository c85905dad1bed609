/*
 * Drives the merchant page by turning each view request into one network call through
 * API.Factory.getInstance(), run on the RxJava io scheduler, with the result handed back on the
 * Android main thread. Loading and changing the cart both end in the view's onCartGet, so the view
 * redraws its cart from whichever response arrived last. Each subscriber gets this presenter and
 * the view; the third argument is true only for addCart.
 */
package com.symelix.redenvelopes.bizz.merchant;

import com.symelix.redenvelopes.base.BaseSingleObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.BaseResp;
import com.symelix.redenvelopes.bean.Cart;
import com.symelix.redenvelopes.bean.MerchantDetailResult;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * describe：MerchantDetailPresenter
 */
public class MerchantDetailPresenter extends BasePresenterImpl<MerchantDetailPage.View> implements MerchantDetailPage.Presenter {

    /**
     * Package-private, so only code in this package creates it; the view goes to the base class,
     * and the callbacks read it back as MerchantDetailPresenter.this.view.
     */
    MerchantDetailPresenter(MerchantDetailPage.View view) {
        super(view);
    }

    @Override
    public void getMerchantInfo(String merchantGuid) {
        Map<String, String> map = new HashMap<>();
        map.put("guid", merchantGuid);
        // The response passes through DefaultConvertFunc before the observer sees it; subscribeOn
        // keeps the request off the main thread and observeOn brings whenSuccessful back to it,
        // since the view calls touch widgets.
        API.Factory.getInstance().getMerchantDetail(map)
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<MerchantDetailResult>(this, view, false) {
                    @Override
                    public void whenSuccessful(MerchantDetailResult result) {
                        MerchantDetailPresenter.this.view.onMerchantInfoGet(result);
                    }
                });
    }

    @Override
    public void follow(String merchantGuid, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("conerBusinGuid", merchantGuid);
        map.put("type", type);
        // No DefaultConvertFunc step here: the raw BaseResp reaches the observer, and
        // whenSuccessful never reads it.
        API.Factory.getInstance().followMerchant(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseResp>(this, view, false) {
                    @Override
                    public void whenSuccessful(BaseResp result) {
                        // Echoes the requested type, so follow(guid, 1) leads to
                        // onFollowSuccess(1) and type 2 to onFollowSuccess(2); the view reads both
                        // with the same numbering.
                        MerchantDetailPresenter.this.view.onFollowSuccess(type);
                    }
                });
    }

    @Override
    public void getCart(String merchantGuid, String orderGuid) {
        Map<String, String> map = new HashMap<>();
        map.put("guid", merchantGuid);
        // A null orderGuid leaves the key out entirely, so a plain cart request carries only guid.
        if (orderGuid != null) {
            map.put("orderGuid", orderGuid);
        }
        API.Factory.getInstance().getCart(map)
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<Cart>(this, view, false) {
                    @Override
                    public void whenSuccessful(Cart cart) {
                        MerchantDetailPresenter.this.view.onCartGet(cart);
                    }
                });
    }

    @Override
    public void addCart(String goodsGuid, int quantity) {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsGuid", goodsGuid);
        // The quantity is sent unchanged as buyQuant; 0 is passed through like any other value.
        map.put("buyQuant", quantity);
        API.Factory.getInstance().add2Cart(map)
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<Cart>(this, view, true) {
                    @Override
                    public void whenSuccessful(Cart cart) {
                        // The cart the server returns goes through the same callback as getCart.
                        MerchantDetailPresenter.this.view.onCartGet(cart);
                    }
                });
    }
}
