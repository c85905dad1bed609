/*
 * Fetches the city-change agreement for a guid and type on an io thread. Back on the main thread,
 * it hands the url and version to the view or shows a failure message.
 */
package com.symelix.redenvelopes.bizz.cooperate.cooperator.change;

import android.text.TextUtils;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.UserGuidTypeReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CityChangeAgreementPresenter extends BasePresenterImpl<CityChangeAgreementPage.View> implements CityChangeAgreementPage.Presenter {
    CityChangeAgreementPresenter(CityChangeAgreementPage.View view) {
        super(view);
    }

    @Override
    public void getAgreement(String guid, int type) {
        // The request and the mapping run on the io scheduler, and results are observed on the
        // main thread, so the view callbacks below run there.
        API.Factory.getInstance().getChangeCityAgreement(new UserGuidTypeReq(guid, type))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Map<String, String>>(this, view) {
                    @Override
                    public void onNext(Map<String, String> stringStringMap) {
                        // A null map, a missing url key or an empty url all count as failure and
                        // reach showMsg instead of onGetAgreement.
                        if (stringStringMap != null && stringStringMap.containsKey("url") && !TextUtils.isEmpty(stringStringMap.get("url"))) {
                            String url = stringStringMap.get("url");
                            int version = 1;
                            try {
                                // Integer.valueOf throws on a null or non-numeric version. So "3"
                                // gives 3, while a missing value or "v2" leaves version at 1.
                                version = Integer.valueOf(stringStringMap.get("version"));
                            } catch (Exception e) {
                                // missing or malformed version: keep the default of 1
                            }
                            CityChangeAgreementPresenter.this.view.onGetAgreement(url, version);
                        } else CityChangeAgreementPresenter.this.view.showMsg("获取失败请重试！");
                    }
                });
    }
}
