/*
 * Groups string constants in nested interfaces, where every field is implicitly public static
 * final, so callers read them as Const.SPKey.CITY_DATA and similar.
 */
package com.symelix.redenvelopes.utils;

public interface Const {

    interface UmengEvent {
        String IM_LOGIN_ERROR = "im_login_fail";
    }

    /**
     * Keys for SharedPreferences entries. AddressDataUtils uses CITY_DATA both as its preferences
     * file name and as the key of the stored JSON tree, and it uses CITY_DATA_VERSION as the key
     * of its int version.
     */
    interface SPKey {

        String Account = "account";
        String PWD = "password";
        // 广告最后一次显示时间
        String LAST_OPEN_TIME_MAIN = "last_open_time_main";
        String LAST_OPEN_TIME_WALLET = "last_open_time_wallet";

        String DEVICE_TOKEN = "deviceToken";
        String Address = "Address";
        String Citycode = "Citycode";
        String City = "CITY";
        String Province = "province";
        String IMAccount = "im_account";
        String LatitudeDecmRepn = "latitudeDecmRepn";
        String LongitudeDecmRepn = "longitudeDecmRepn";
        String SELECT_POINT_LA = "select_point_la";
        String SELECT_POINT_LO = "select_point_lo";
        String SELECT_POINT_NAME = "select_point_name";
        String SELECT_ADCODE = "select_adcode";
        String SELECT_PCD = "select_pcd";
        /**
         * Read with getInt, defaulting to 0 when absent; together with CITY_DATA it decides
         * whether the city tree is downloaded again.
         */
        String CITY_DATA_VERSION = "city_data_version";
        String CITY_DATA = "city_data";
        String Addressred = "Addressred";
        String Cityredcode = "Cityredcode";
        String Cityred = "Cityred";
        String USER_GRADE = "user_grade";

        String DISCOVERY_MODULE_URL = "discovery_module_url";
        String DISCOVERY_MODULE_TITLE = "discovery_module_title";
        /**
         * 发现模块弹出的检查点
         */
        String DISCOVER_TIME_CHECK_POINT = "discover_time_check_point";
        String CURRENT_COMPLETE_CITY_NAME = "complete_city_name";
        //当前广告的编码
        String CURRENT_AD_CODE = "current_ad_code";

    }
    interface PayType {
        String RED = "red";
        String ADVERTS_MEMBER = "adv_mem";
        String UNITY = "unity";
    }

    interface AD {

        String APP_ID = "YOUR_AD_APP_ID";

        String AD_SPLASH = "YOUR_SPLASH_AD_ID"; // 开屏页
        String AD_MAIN_JUMP = "YOUR_MAIN_BANNER_AD_ID"; // 首页banner
        String AD_WALLET_JUMP = "YOUR_WALLET_BANNER_AD_ID";// 钱包banner
    }
}
