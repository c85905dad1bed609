/*
 * Request for verifying a bank card number, stored as a string without format checks.
 */
package com.symelix.redenvelopes.bean;

public class VerfCardNumbReq {
    private String cardNumb; //    银行卡号

    public VerfCardNumbReq(String cardNumb) {
        this.cardNumb = cardNumb;
    }
}
