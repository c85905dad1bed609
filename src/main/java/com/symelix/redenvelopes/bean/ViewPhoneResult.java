/*
 * Holds the bound phone number and its captcha image text, both read-only through getters.
 */
package com.symelix.redenvelopes.bean;

/**
 * 描述：当前绑定的手机号，以及该号码的图形验证码（Base64 图片）
 */
public class ViewPhoneResult {
    private int status;
    private String mobileNumb;
    private String graphVeriCode;

    public int getStatus() {
        return status;
    }

    public String getMobileNumb() {
        return mobileNumb;
    }

    public String getGraphVeriCode() {
        return graphVeriCode;
    }
}
