/*
 * Request holding the invitee's user guid and a target guid.
 */
package com.symelix.redenvelopes.bean;

/**
 * 描述：被邀者开红包发红包请求
 */
public class InviteeFriendsDataReq {

    private String userGuid;
    private String guid;

    public InviteeFriendsDataReq(String userGuid, String guid) {
        this.userGuid = userGuid;
        this.guid = guid;
    }

}
