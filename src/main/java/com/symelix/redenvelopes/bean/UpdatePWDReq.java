/*
 * Request for resetting the password with a phone number, the verification code sent to it and the
 * new password hash. Unlike most request beans here it has getters and setters, so single fields
 * can be changed after construction.
 */
package com.symelix.redenvelopes.bean;

public class UpdatePWDReq {

    private String mobileNumb;
    private String mobileVeriCode;
    private String passwordMd5;

    public UpdatePWDReq(String mobileNumb, String mobileVeriCode, String passwordMd5) {
        this.mobileNumb = mobileNumb;
        this.mobileVeriCode = mobileVeriCode;
        this.passwordMd5 = passwordMd5;
    }

    public String getMobileNumb() {
        return mobileNumb;
    }

    public void setMobileNumb(String mobileNumb) {
        this.mobileNumb = mobileNumb;
    }

    public String getMobileVeriCode() {
        return mobileVeriCode;
    }

    public void setMobileVeriCode(String mobileVeriCode) {
        this.mobileVeriCode = mobileVeriCode;
    }

    public String getPasswordMd5() {
        return passwordMd5;
    }

    public void setPasswordMd5(String passwordMd5) {
        this.passwordMd5 = passwordMd5;
    }
}
