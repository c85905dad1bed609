/*
 * Drives the city cooperator change screen by issuing network or local-data requests and routing
 * their results to the View. Each network call builds a request bean and converts the reply with
 * DefaultConvertFunc. It runs the request on the io scheduler and delivers on the Android main
 * thread, where a BaseObserver bound to this presenter and the view reads the payload. Null or
 * incomplete payloads become a message through view.showMsg instead of a data callback.
 */
package com.symelix.redenvelopes.bizz.cooperate.cooperator.change;

import android.content.Context;
import android.text.TextUtils;

import cn.qqtheme.framework.entity.Province;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.BaseSingleObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.CityCoopBuyReq;
import com.symelix.redenvelopes.bean.CityCoopDetailsReq;
import com.symelix.redenvelopes.bean.CityCoopDetailsResult;
import com.symelix.redenvelopes.bean.UserGuidTypeReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;
import com.symelix.redenvelopes.utils.AddressDataUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

public class ChangeCityCooperatorPresenter extends BasePresenterImpl<ChangeCityCooperatorPage.View> implements ChangeCityCooperatorPage.Presenter {


    ChangeCityCooperatorPresenter(ChangeCityCooperatorPage.View view) {
        super(view);
    }

    @Override
    public void getData(String userGuid, String cityGuid) {
        // An empty or null city id ends the call before any request, so the view gets neither data
        // nor a message.
        if (TextUtils.isEmpty(cityGuid)) {
            return;
        }
        API.Factory.getInstance()
                .getCityCoopDetails(new CityCoopDetailsReq(userGuid, cityGuid))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CityCoopDetailsResult>(this, view) {
                    @Override
                    public void onNext(CityCoopDetailsResult data) {
                        // A null result after conversion is reported as a failed load rather than
                        // passed on.
                        if (data == null) {
                            view.showMsg("获取数据失败！");
                        } else {
                            view.onDataGet(data);
                        }
                    }
                });
    }

    @Override
    public void buyCity(String userGuid, String cityGuid, int agreementVersion, String agreementUrl) {
        API.Factory.getInstance()
                .buyCity(new CityCoopBuyReq(userGuid, cityGuid, agreementVersion))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Map<String, String>>(this, view) {
                    @Override
                    public void onNext(Map<String, String> map) {
                        // An order counts as placed only when the map exists and holds a non-empty
                        // "orderGuid"; a missing key and an empty value both fall into the failure
                        // branch.
                        if (map != null && map.containsKey("orderGuid") && !TextUtils.isEmpty(map.get("orderGuid"))) {
                            //下订单成功
                            view.onGetOrderGuid(map.get("orderGuid"), agreementUrl);
                        } else {
                            //下订单失败
                            view.showMsg("下单失败，请重试！");
                        }
                    }
                });
    }

    @Override
    public void getAreaData(Context context, String userGuid) {
        // This method applies no subscribeOn or observeOn; on success the province list goes
        // straight to the view.
        AddressDataUtils.getData(context, userGuid)
                .subscribe(new BaseSingleObserver<ArrayList<Province>>(this, view) {
                    @Override
                    public void whenSuccessful(ArrayList<Province> addressData) {
                        view.onAddressDataGet(addressData);
                    }
                });
    }

    @Override
    public void getAgreement(String userGuid, int type) {
        API.Factory.getInstance()
                .getChangeCityAgreement(new UserGuidTypeReq(userGuid, type))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Map<String, String>>(this, view) {
                    @Override
                    public void onNext(Map<String, String> map) {
                        // As with orders, only a present, non-empty "url" counts as success; the
                        // version is then read separately and never blocks the callback.
                        if (map != null && map.containsKey("url") && !TextUtils.isEmpty(map.get("url"))) {
                            //获取协议成功
                            String url = map.get("url");
                            // Version defaults to 1 whenever the reply lacks a usable "version"
                            // value.
                            int version = 1;
                            try {
                                // A missing key passes null to Integer.valueOf, and text like
                                // "abc" throws NumberFormatException; both are swallowed, so "3"
                                // yields 3 while "abc" keeps 1.
                                version = Integer.valueOf(map.get("version"));
                            } catch (Exception ignored) {
                            }
                            view.onGetAgreement(url, version);
                        } else {
                            //请重试
                            view.showMsg("获取失败请重试！");
                        }
                    }
                });
    }
}
