/*
 * Holds a user GUID with original and new password strings exactly as the caller passes them;
 * nothing is hashed or checked here.
 */
package com.symelix.redenvelopes.bean;

public class ModifyPWDReq {
    private String userGuid;
    private String orgnlPswdMd5;
    private String newPswdMd5;

    public ModifyPWDReq(String userGuid, String orgnlPswdMd5, String newPswdMd5) {
        this.userGuid = userGuid;
        this.orgnlPswdMd5 = orgnlPswdMd5;
        this.newPswdMd5 = newPswdMd5;
    }
}
