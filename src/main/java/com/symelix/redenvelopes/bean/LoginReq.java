/*
 * Request body shared by password and WeChat login: the caller fills device, location and push
 * details through setters, and only account and passwordMd5 can be read back. Fields left unset
 * stay null, or 0 for the numeric ones.
 */
package com.symelix.redenvelopes.bean;

/**
 * 描述：登录请求对象（账号密码登录与微信登录共用）
 */
public class LoginReq {

    private String account;//手机号
    private String passwordMd5;//MD5后的密码
    private String model;//手机型号
    private String system;//系统版本
    private String position;//所在城市
    /**
     * Both coordinates stay 0.0 when the caller sets no location.
     */
    private double latitudeDecmRepn;
    private double longitudeDecmRepn;
    private int version;//App的versionCode
    private String deviceToken;//友盟推送的deviceToken
    private String imei;
    /**
     * Stays 0 unless setLoginMode is called, which differs from the WeChat value 1.
     */
    private int loginMode;//1：微信登录
    private String unionid;//微信uid

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPasswordMd5() {
        return passwordMd5;
    }

    public void setPasswordMd5(String passwordMd5) {
        this.passwordMd5 = passwordMd5;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setLatitudeDecmRepn(double latitudeDecmRepn) {
        this.latitudeDecmRepn = latitudeDecmRepn;
    }

    public void setLongitudeDecmRepn(double longitudeDecmRepn) {
        this.longitudeDecmRepn = longitudeDecmRepn;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setLoginMode(int loginMode) {
        this.loginMode = loginMode;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
