/*
 * Bundles a user GUID, an int type, a mobile number and the graphVeriCode and mobileVeriCode
 * strings for one request; the constructor stores all five unchecked and nothing reads them back.
 */
package com.symelix.redenvelopes.bean;

public class ModifyPhoneReq {
    private String userGuid;
    private int type;
    private String mobileNumb;
    private String graphVeriCode;
    private String mobileVeriCode;

    public ModifyPhoneReq(String userGuid, int type, String mobileNumb, String graphVeriCode, String mobileVeriCode) {
        this.userGuid = userGuid;
        this.type = type;
        this.mobileNumb = mobileNumb;
        this.graphVeriCode = graphVeriCode;
        this.mobileVeriCode = mobileVeriCode;
    }
}
