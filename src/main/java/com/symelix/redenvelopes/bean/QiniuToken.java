/*
 * Upload credential response; status and token have getters only and come from deserialization.
 */
package com.symelix.redenvelopes.bean;

/**
 * 描述：七牛上传凭证
 * status：1 成功
 */
public class QiniuToken {
    private int status;
    private String token;

    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }
}
