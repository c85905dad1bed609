package com.symelix.redenvelopes.bean;

/**
 * Request body for claiming a share or invitation reward. manner adds 4 for phone, on top of the
 * codes used by ShareBodyReq.
 */
public class ShareResReq {
    private String userGuid; //    用户GUID
    private String trasmUserGuid; //    发贴用户GUID
    private int status; //    状态：0 分享获得， 1 邀请注册获得
    private int type; //    资源类型： 1 计时红包，2 闲置物， 3 实物广告
    private int manner; //    转发方式(获得)： 1 微信 2 qq 3 微博 4手机

    public ShareResReq(String userGuid, String trasmUserGuid, int status, int type, int manner) {
        this.userGuid = userGuid;
        this.trasmUserGuid = trasmUserGuid;
        this.status = status;
        this.type = type;
        this.manner = manner;
    }
}
