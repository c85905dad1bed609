/*
 * Request pairing a user guid with a new birthday string, set once at construction.
 */
package com.symelix.redenvelopes.bean;

/**
 * 描述：修改个人基本信息请求对象（生日）
 */
public class ModifyBirthdayReq {

    private String userGuid;
    private String birthday;

    public ModifyBirthdayReq(String userGuid, String birthday) {
        this.userGuid = userGuid;
        this.birthday = birthday;
    }

}
