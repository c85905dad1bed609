/*
 * Request about one map red envelope on behalf of a user, with a city code and decimal
 * coordinates, plus device and string-location fields that can be set afterwards.
 */
package com.symelix.redenvelopes.bean;

public class RedEnveRuleReq {
    private String userGuid;
    private String mapRedlpGuid;
    private String cityCode;
    private String userAgent;
    private double longitudeDecmRepn;
    private double latitudeDecmRepn;
    private String model;
    private String ip;
    private String longitude;
    private String latitude;

    public RedEnveRuleReq(String userGuid, String mapRedlpGuid, String cityCode, double longitudeDecmRepn,
                          double latitudeDecmRepn) {
        this.userGuid = userGuid;
        this.mapRedlpGuid = mapRedlpGuid;
        this.cityCode = cityCode;
        this.longitudeDecmRepn = longitudeDecmRepn;
        this.latitudeDecmRepn = latitudeDecmRepn;
        // The five fields not passed in start as empty strings or a fixed model name instead of
        // null, so a request built without the setters still holds a value in each; each setter
        // replaces one of them.
        this.userAgent = "";
        this.model = "AndroidPhone";
        this.ip = "";
        this.longitude = "";
        this.latitude = "";
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
