/*
 * Loads merchant detail and sends follow or unfollow requests for the merchant home page view.
 * Each method builds a parameter map, calls the API singleton, runs the request on the IO
 * scheduler, and delivers the result on the Android main thread. There it calls back either
 * onDataGet or onFollowSuccess.
 */
package com.symelix.redenvelopes.bizz.merchant;

import com.symelix.redenvelopes.base.BaseSingleObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.BaseResp;
import com.symelix.redenvelopes.bean.MerchantDetailResult;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MerchantHomePresenter extends BasePresenterImpl<MerchantHomePage.View> implements MerchantHomePage.Presenter {

    MerchantHomePresenter(MerchantHomePage.View view) {
        super(view);
    }

    @Override
    public void getData(String merchantGuid) {
        Map<String, String> map = new HashMap<>();
        // The server expects the merchant id under the key "guid".
        map.put("guid", merchantGuid);
        API.Factory.getInstance().getMerchantDetail(map)
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<MerchantDetailResult>(this, view, false) {
                    @Override
                    public void whenSuccessful(MerchantDetailResult result) {
                        // A null result is dropped, so onDataGet never receives null and the
                        // fragment's mBean stays as it was.
                        if (result != null) {
                            MerchantHomePresenter.this.view.onDataGet(result);
                        }
                    }
                });
    }

    @Override
    public void follow(String businessId, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("conerBusinGuid", businessId);
        // type is passed through unchanged. The fragment sends 1 when the box is unchecked and 2
        // when it is checked.
        map.put("type", type);
        API.Factory.getInstance().followMerchant(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseResp>(this, view, false) {
                    @Override
                    public void whenSuccessful(BaseResp result) {
                        // Echoes the request's own type back to the view, which decides the
                        // checked state from it; the response body is not read.
                        MerchantHomePresenter.this.view.onFollowSuccess(type);
                    }
                });
    }
}
