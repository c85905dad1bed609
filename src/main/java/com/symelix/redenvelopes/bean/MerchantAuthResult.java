/*
 * Merchant certification result: a status, a type string and a guid. The class comment documents
 * status codes 0 to 3.
 */
package com.symelix.redenvelopes.bean;

/**
 * 描述：商家认证返回对象
 * status 0:未认证 1实名认证 2个人认证 3商家认证
 */
public class MerchantAuthResult {

    private int status;
    private String type;
    private String guid;

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getGuid() {
        return guid;
    }

}
