// Stand-in for AMap location SDK: AMapLocation (a fix with its address, as the device reports it).
package com.amap.api.location;

import android.location.Location;

/**
 * A fix: position (from android.location.Location), the address parts and an error code (0 = ok).
 */
public class AMapLocation extends Location {

    private int errorCode;
    private String errorInfo = "success";
    private String country;
    private String province;
    private String city;
    private String district;
    private String cityCode;
    private String adCode;
    private String address;

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }

    /**
     * These setters are package-private in this stub, so only code in this package can fill in a
     * fix; the AMap SDK's AMapLocation offers them publicly.
     */
    void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    void setCountry(String country) {
        this.country = country;
    }

    void setProvince(String province) {
        this.province = province;
    }

    void setCity(String city) {
        this.city = city;
    }

    void setDistrict(String district) {
        this.district = district;
    }

    void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    void setAddress(String address) {
        this.address = address;
    }
}
