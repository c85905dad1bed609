/*
 * Declares the contract between the city cooperator change screen and its presenter: the presenter
 * loads city details, places a purchase order, fetches the agreement link and loads area data, and
 * hands each result back through the matching View callback.
 */
package com.symelix.redenvelopes.bizz.cooperate.cooperator.change;

import android.content.Context;
import android.content.res.AssetManager;

import cn.qqtheme.framework.entity.Province;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.CityCoopDetailsResult;

import java.util.ArrayList;

public interface ChangeCityCooperatorPage {

    interface View extends BaseView {

        void onDataGet(CityCoopDetailsResult data);

        /**
         * Receives the new order id together with the agreement link that was passed to buyCity,
         * unchanged.
         */
        void onGetOrderGuid(String orderGuid, String agreementUrl);

        void onAddressDataGet(ArrayList<Province> areaData);

        void onGetAgreement(String agreementUrl, int agreementVersion);

        AssetManager getAssetManager();
    }

    interface Presenter extends BasePresenter {

        void getData(String userGuid, String cityGuid);

        void buyCity(String userGuid, String cityGuid, int agreementVersion, String agreementUrl);

        void getAreaData(Context context, String userGuid);

        void getAgreement(String userGuid, int type);
    }
}
