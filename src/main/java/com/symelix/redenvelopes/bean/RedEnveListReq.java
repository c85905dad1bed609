/*
 * Request carrying user and industry guids, a city code, and two coordinate pairs, one plain and
 * one prefixed with user, each given both as a string and as a decimal double.
 */
package com.symelix.redenvelopes.bean;

public class RedEnveListReq {
    private String userGuid;
    private String indusGuid;
    private String longitude;
    private double longitudeDecmRepn;
    private String latitude;
    private double latitudeDecmRepn;
    private String cityCode;
    private String userLongitude;
    private double userLongitudeDecmRepn;
    private String userLatitude;
    private double userLatitudeDecmRepn;

    /**
     * Eleven positional arguments with runs of adjacent Strings and doubles, so swapping the plain
     * and user coordinates, or longitude and latitude, still compiles; callers must follow this
     * exact order.
     */
    public RedEnveListReq(String userGuid, String indusGuid, String longitude,
            double longitudeDecmRepn, String latitude, double latitudeDecmRepn,
            String cityCode, String userLongitude,
            double userLongitudeDecmRepn, String userLatitude, double userLatitudeDecmRepn) {
        this.userGuid = userGuid;
        this.indusGuid = indusGuid;
        this.longitude = longitude;
        this.longitudeDecmRepn = longitudeDecmRepn;
        this.latitude = latitude;
        this.latitudeDecmRepn = latitudeDecmRepn;
        this.cityCode = cityCode;
        this.userLongitude = userLongitude;
        this.userLongitudeDecmRepn = userLongitudeDecmRepn;
        this.userLatitude = userLatitude;
        this.userLatitudeDecmRepn = userLatitudeDecmRepn;
    }
}
