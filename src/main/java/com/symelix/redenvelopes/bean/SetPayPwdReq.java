/*
 * Request for setting the payment password; the caller must compute the hash as the field comment
 * describes.
 */
package com.symelix.redenvelopes.bean;

public class SetPayPwdReq {
    private String userGuid; //    用户GUID
    private String passwordMd5; //    密码 md5(密码+盐)

    public SetPayPwdReq(String userGuid, String passwordMd5) {
        this.userGuid = userGuid;
        this.passwordMd5 = passwordMd5;
    }
}
