package com.symelix.redenvelopes.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Response for a WeChat Pay order: the order guid plus the parameters the WeChat pay request is
 * built from. It has only getters, so it is filled by deserialization and never by app code.
 */
public class WeChatPayResult {

    private int status;
    private String orderGuid;
    private String appid;
    private String partnerid;
    private String prepayid;
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public int getStatus() {
        return status;
    }

    public String getOrderGuid() {
        return orderGuid;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
