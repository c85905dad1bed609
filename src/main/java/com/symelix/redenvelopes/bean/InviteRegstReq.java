/*
 * Request pairing the inviter's user guid with the mobile number being checked.
 */
package com.symelix.redenvelopes.bean;

/**
 * 描述：被邀请人手机号注册判断请求对象
 */
public class InviteRegstReq {

    private String userGuid;
    private String mobileNumb;

    public InviteRegstReq(String userGuid, String mobileNumb) {
        this.userGuid = userGuid;
        this.mobileNumb = mobileNumb;
    }
}
