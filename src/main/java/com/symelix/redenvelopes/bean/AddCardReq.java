/*
 * Request for adding a card: owner guid, card number, real name, ID number and type, mobile number
 * and its verification code, all fixed at construction with no accessors.
 */
package com.symelix.redenvelopes.bean;

public class AddCardReq {

    private String userGuid;
    private String cardNumb;
    private String realName;
    private String idcarNumb;
    private String mobileNumb;
    private String mobileVeriCode;
    private int idcarType;

    public AddCardReq(String userGuid, String cardNumb, String realName, String idcarNumb, String mobileNumb, String mobileVeriCode, int idcarType) {
        this.userGuid = userGuid;
        this.cardNumb = cardNumb;
        this.realName = realName;
        this.idcarNumb = idcarNumb;
        this.mobileNumb = mobileNumb;
        this.mobileVeriCode = mobileVeriCode;
        this.idcarType = idcarType;
    }
}
