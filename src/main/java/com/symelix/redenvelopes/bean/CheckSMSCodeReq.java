/*
 * Request that pairs a mobile number with its verification code and an int type. All three are
 * fixed at construction.
 */
package com.symelix.redenvelopes.bean;

public class CheckSMSCodeReq {
    /**
     * mobileNumb : string
     * mobileVeriCode : string
     * type : 0
     */

    private String mobileNumb;
    private String mobileVeriCode;
    private int type;

    public CheckSMSCodeReq(String mobileNumb, String mobileVeriCode, int type) {
        this.mobileNumb = mobileNumb;
        this.mobileVeriCode = mobileVeriCode;
        this.type = type;
    }
}
