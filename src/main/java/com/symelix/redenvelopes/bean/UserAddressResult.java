/*
 * Holds a list of a user's saved addresses. Each Address can be edited in place through setters,
 * validated with checkParams and turned into a SaveUserAddressReq, and inverseStatus flips whether
 * it is the default. Address is a non-static inner class, so serializing one also serializes its
 * enclosing UserAddressResult.
 */
package com.symelix.redenvelopes.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class UserAddressResult implements Serializable {

    /**
     * Null until populated; no empty default is created.
     */
    private List<Address> list;

    public List<Address> getList() {
        return list;
    }

    public class Address implements Serializable {
        private String guid;
        private String cityCode;
        private String position;
        private double longitude;
        private double latitude;
        private String address;
        private String consignee;
        private String mobileNumb;
        private int status; // 是否默认地址： 1 默认， 0 非默认

        public String getGuid() {
            return guid;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getPosition() {
            return position;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public String getAddress() {
            return address;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getMobileNumb() {
            return mobileNumb;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Maps 0 to 1 and every other value, including an unexpected 2, to 0.
         */
        public void inverseStatus() {
            this.status = this.status == 0 ? 1 : 0;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public void setMobileNumb(String mobileNumb) {
            this.mobileNumb = mobileNumb;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Returns the first failing message in a fixed order: city code, position, detailed
         * address, consignee, phone. An empty string means all five are present, so callers test
         * for "" rather than null. For example, with cityCode set but position "" it returns the
         * address-error message without checking the rest. The phone is checked only for
         * emptiness, not format.
         */
        public String checkParams() {
            if (TextUtils.isEmpty(cityCode)) return "地址有误，请重新选择！";
            if (TextUtils.isEmpty(position)) return "地址有误，请重新选择！";
            if (TextUtils.isEmpty(address)) return "请填写详细地址！";
            if (TextUtils.isEmpty(consignee)) return "请填写收货人！";
            if (TextUtils.isEmpty(mobileNumb)) return "请填写手机号！";
            return "";

        }

    }
}
