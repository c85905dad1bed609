/*
 * Same three-field shape as ModifyPWDReq: a user GUID plus original and new password strings,
 * stored as given without hashing or getters.
 */
package com.symelix.redenvelopes.bean;

public class ModifyPayPwdReq {
    private String userGuid;
    private String orgnlPswdMd5;
    private String newPswdMd5;

    public ModifyPayPwdReq(String userGuid, String orgnlPswdMd5, String newPswdMd5) {
        this.userGuid = userGuid;
        this.orgnlPswdMd5 = orgnlPswdMd5;
        this.newPswdMd5 = newPswdMd5;
    }
}
