/*
 * Request for the home-page activity list: a user guid, two coordinate pairs, a city code and a
 * guid filter, all fixed at construction.
 */
package com.symelix.redenvelopes.bean;

/**
 * 描述：首页活动红包列表请求对象
 */
public class HomeActivityListReq {

    private String userGuid;
    private double longitude;
    private double latitude;
    private double userLongitude;
    private double userLatitude;
    private String cityCode;
    private String reIndusInfoGuid;

    /**
     * Keeps the two coordinate pairs apart: longitude and latitude versus userLongitude and
     * userLatitude, so callers must pass them in that order.
     */
    public HomeActivityListReq(String userGuid, double longitude, double latitude, double userLongitude, double userLatitude, String cityCode,String reIndusInfoGuid) {
        this.userGuid = userGuid;
        this.longitude = longitude;
        this.latitude = latitude;
        this.userLongitude = userLongitude;
        this.userLatitude = userLatitude;
        this.cityCode = cityCode;
        this.reIndusInfoGuid = reIndusInfoGuid;
    }

}
