/*
 * Request pairing a user guid with a gender code, set once at construction.
 */
package com.symelix.redenvelopes.bean;

/**
 * 描述：修改个人基本信息请求对象（性别）
 */
public class ModifyGenderReq {

    private String userGuid;
    private int gender;

    public ModifyGenderReq(String userGuid, int gender) {
        this.userGuid = userGuid;
        this.gender = gender;
    }
}
