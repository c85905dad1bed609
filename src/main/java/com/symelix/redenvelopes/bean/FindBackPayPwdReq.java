/*
 * Request to recover a pay password. It carries userGuid, idcarNumb, mobile number, a graphic
 * verification code and a mobile verification code.
 */
package com.symelix.redenvelopes.bean;

public class FindBackPayPwdReq {
    /**
     * userGuid : string
     * idcarNumb : string
     * mobileNumb : string
     * graphVeriCode : string
     * mobileVeriCode : string
     */

    private String userGuid;
    private String idcarNumb;
    private String mobileNumb;
    /**
     * The two verification codes are stored as given. No format or length check happens here.
     */
    private String graphVeriCode;
    private String mobileVeriCode;

    public FindBackPayPwdReq(String userGuid, String idcarNumb, String mobileNumb, String graphVeriCode, String mobileVeriCode) {
        this.userGuid = userGuid;
        this.idcarNumb = idcarNumb;
        this.mobileNumb = mobileNumb;
        this.graphVeriCode = graphVeriCode;
        this.mobileVeriCode = mobileVeriCode;
    }
}
