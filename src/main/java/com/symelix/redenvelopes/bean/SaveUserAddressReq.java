/*
 * Request for saving a user's address, built either from separate values or from an Address taken
 * from UserAddressResult with a new status. Both constructors set all ten fields.
 */
package com.symelix.redenvelopes.bean;

public class SaveUserAddressReq {
    private String userGuid;
    private String guid;// 关联地址GUID， 新增不传
    private String cityCode;
    private String position;
    private double longitude;
    private double latitude;
    private String address;
    private String consignee;
    private String mobileNumb;
    /**
     * Passed through as given; in Address the same field marks the default address with 1 and a
     * non-default one with 0.
     */
    private int status;

    public SaveUserAddressReq(String userGuid, String guid, String cityCode, String position, double longitude, double latitude, String address, String consignee, String mobileNumb, int status) {
        this.userGuid = userGuid;
        this.guid = guid;
        this.cityCode = cityCode;
        this.position = position;
        this.longitude = longitude;
        this.latitude = latitude;
        this.address = address;
        this.consignee = consignee;
        this.mobileNumb = mobileNumb;
        this.status = status;
    }

    /**
     * Copies every field from the given Address except status, which comes from the argument; a
     * null address throws NullPointerException on the first getter call.
     */
    public SaveUserAddressReq(String userGuid, UserAddressResult.Address address, int status) {
        this.userGuid = userGuid;
        this.guid = address.getGuid();
        this.cityCode = address.getCityCode();
        this.position = address.getPosition();
        this.longitude = address.getLongitude();
        this.latitude = address.getLatitude();
        this.address = address.getAddress();
        this.consignee = address.getConsignee();
        this.mobileNumb = address.getMobileNumb();
        this.status = status;
    }
}
