/*
 * Request body pairing the current user's guid with the sender's guid and a target guid; fields
 * are set once and have no getters.
 */
package com.symelix.redenvelopes.bean;

/**
 * 描述：【群发】发信息请求对象
 */
public class GroupSendSms {

    private String userGuid;
    private String sendUserGuid;
    private String guid;

    public GroupSendSms(String userGuid, String sendUserGuid, String guid) {
        this.userGuid = userGuid;
        this.sendUserGuid = sendUserGuid;
        this.guid = guid;
    }

}
