/*
 * Declares the contract between the envelopes map screen and its presenter. The presenter fetches
 * industries, nearby red envelopes, envelope rules and details, activities, merchants and city
 * partner data. It also follows or unfollows users and merchants. Requests go from view to
 * presenter, and each result comes back through the matching View method.
 */
package com.symelix.redenvelopes.bizz.envelopes;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.CityHomePageResult;
import com.symelix.redenvelopes.bean.HomeActivityListResult;
import com.symelix.redenvelopes.bean.HomeMerchantListResult;
import com.symelix.redenvelopes.bean.IndustryResult;
import com.symelix.redenvelopes.bean.RedEnveInfoResult;
import com.symelix.redenvelopes.bean.RedEnveListResult;

import java.util.List;

public interface EnvelopesMapPage {
    /**
     * Callbacks the presenter calls with server results once a request has completed.
     */
    interface View extends BaseView {
        /**
         * 设置行业分类
         */
        void setIndustryData(List<IndustryResult.Industry> data, boolean isClick);

        /**
         * 设置红包数据
         */
        void setRedEnveList(List<RedEnveListResult.MapRed> d);

        /**
         * 设置红包数据
         */
        void setRedEnveInfo(RedEnveInfoResult info);

        /**
         * 关注成功
         */
        void followSuccess(int type, String userGuid);

        /**
         * 红包可以领取
         */
        void redCanGet();

        /**
         * 设置活动数据
         */
        void setActList(List<HomeActivityListResult.Act> l);

        /**
         * Receives the city partner page for the city code passed to getCityCooperator.
         */
        void onGetCityCooperator(CityHomePageResult result);

        void setMerchantList(List<HomeMerchantListResult.Merchant> list);

        /**
         * Called once for each merchant, after handleMerchantList has attached that merchant's
         * avatar bitmap.
         */
        void onHandleMerchantSuccess(HomeMerchantListResult.Merchant m);
    }

    interface Presenter extends BasePresenter {
        /**
         * isClick is handed back unchanged to setIndustryData together with the loaded data.
         */
        void queryIndustry(boolean isClick);

        void getRedEnveList(String userGuid, String locCode, double lat, double lng, String industry, double latSize, double lngSize);

        /**
         * Checks whether the given envelope may be collected; acceptance arrives as redCanGet, and
         * a refusal arrives as a message on the view.
         */
        void getRedEnveRule(String userGuid, String locCode, String redGuid, double lat, double lng);

        void getRedEnveInfo(String userGuid, String redEnveGuid);

        /**
         * 关注取消关注红包用户
         *
         * @param type     关注类型
         * @param userGuid 用户id
         * @param cutUser  被关注用户id
         */
        void follow(String userGuid, String cutUser, int type);

        /**
         * 关注取消关注商户
         *
         * @param type       关注类型
         * @param constuGuid 商户id
         */
        void followMerchant(String constuGuid, int type);

        void getActList(String userGuid, double latSize, double lngSize, double lat, double lng, String profession, String code);

        void getCityCooperator(String userGuid, String cityCode, int pageNum);

        void getMerchantList(String userGuid, double latSize, double lngSize, double lat, double lng, String profession, String code);

        /**
         * Loads an avatar bitmap for each merchant in data and reports every merchant separately
         * through onHandleMerchantSuccess.
         */
        void handleMerchantList(List<HomeMerchantListResult.Merchant> data);
    }
}
