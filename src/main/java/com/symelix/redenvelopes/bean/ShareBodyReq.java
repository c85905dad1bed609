package com.symelix.redenvelopes.bean;

/**
 * Request body for reporting a share. type and manner are int codes, listed on the fields.
 */
public class ShareBodyReq {
    private String userGuid; //   用户 GUID
    private String guid; //   业务 GUID
    private int type; //   ：1 计时红包；2 闲置物；3 实物广告；4 抽红包； 5 体验场下单;
    private int manner; //   分享方式：1 微信； 2 QQ； 3微博

    public ShareBodyReq(String userGuid, String guid, int type, int manner) {
        this.userGuid = userGuid;
        this.guid = guid;
        this.type = type;
        this.manner = manner;
    }
}
