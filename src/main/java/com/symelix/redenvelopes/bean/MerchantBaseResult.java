/*
 * Merchant base info: a guid and an integer status, read-only.
 */
package com.symelix.redenvelopes.bean;

/**
 * 描述：商家信息
 */
public class MerchantBaseResult {

    private String guid;
    private int status;

    public int getStatus() {
        return status;
    }

    public String getGuid() {
        return guid;
    }

}
