/*
 * Request for sending a red envelope: total amount, single amount, quantity, location as city and
 * area codes, position and decimal coordinates, zone, industry and advert references, and a
 * description.
 */
package com.symelix.redenvelopes.bean;

public class SendRedLpReq {

    private String userGuid;
    private long cnyTotalAmount;

    /**
     * The constructor never sets this string latitude, so it stays null; coordinates travel in
     * latitudeDecmRepn and longitudeDecmRepn instead.
     */
    private String latitude; // 纬度

    /**
     * Boxed Long, unlike the other amounts, so it can hold null where a primitive long could not.
     */
    private Long cnySinglAmount;
    private long totalQuant;
    private String cityCode;
    private String adCode;
    private String position;
    private double longitudeDecmRepn;
    private double latitudeDecmRepn;
    private int zone;
    private String indusGuid;
    private String adverGuid;
    private String description;
    /**
     * Like the string latitude, left null by the constructor.
     */
    private String longitude; // 经度

    public SendRedLpReq(String userGuid, long cnyTotalAmount, Long cnySinglAmount, long totalQuant, String cityCode, String adCode, String position, double longitudeDecmRepn, double latitudeDecmRepn, int zone, String indusGuid, String adverGuid, String description) {
        this.userGuid = userGuid;
        this.cnyTotalAmount = cnyTotalAmount;
        this.cnySinglAmount = cnySinglAmount;
        this.totalQuant = totalQuant;
        this.cityCode = cityCode;
        this.adCode = adCode;
        this.position = position;
        this.longitudeDecmRepn = longitudeDecmRepn;
        this.latitudeDecmRepn = latitudeDecmRepn;
        this.zone = zone;
        this.indusGuid = indusGuid;
        this.adverGuid = adverGuid;
        this.description = description;
    }
}
