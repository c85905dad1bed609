/*
 * Request pairing a user guid with a new email, set once at construction.
 */
package com.symelix.redenvelopes.bean;

/**
 * 描述：修改个人基本信息请求对象（邮箱）
 */
public class ModifyEmailReq {

    private String userGuid;
    private String email;

    public ModifyEmailReq(String userGuid, String email) {
        this.userGuid = userGuid;
        this.email = email;
    }

}
