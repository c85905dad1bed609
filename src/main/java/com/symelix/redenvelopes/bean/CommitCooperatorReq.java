package com.symelix.redenvelopes.bean;

/**
 * Cooperation application form. All fields are strings and are sent as entered.
 */
public class CommitCooperatorReq {
    /**
     * userGuid : string //用户唯一GUID
     * resou : string //地区
     * indus : string //行业
     * occup : string //职业（合作方）
     * phoneNo : string //手机号
     * wechat : string //微信账号
     * mail : string //电子邮箱
     */

    private String userGuid;
    /**
     * Field names stay abbreviated to match the request keys listed above.
     */
    private String resou;
    private String indus;
    private String occup;
    private String phoneNo;
    private String wechat;
    private String mail;

    public CommitCooperatorReq(String userGuid, String resou, String indus, String occup, String phoneNo, String wechat, String mail) {
        this.userGuid = userGuid;
        this.resou = resou;
        this.indus = indus;
        this.occup = occup;
        this.phoneNo = phoneNo;
        this.wechat = wechat;
        this.mail = mail;
    }
}
