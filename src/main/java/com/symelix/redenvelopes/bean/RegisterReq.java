/*
 * Registration body: the constructor takes the three values every registration needs, and setters
 * add device, location, push and optional WeChat details. Only mobileNumb and passwordMd5 can be
 * read back; unset fields stay null, or 0 for numbers.
 */
package com.symelix.redenvelopes.bean;

/**
 * 描述：注册请求对象（微信注册时另带 loginMode、unionid、昵称和头像）
 */
public class RegisterReq {

    private String mobileNumb;//手机号
    private String mobileVeriCode;//短信验证码
    private String passwordMd5;//MD5后的密码
    private String model;
    private String system;
    private String position;
    /**
     * Both coordinates stay 0.0 unless set.
     */
    private double latitudeDecmRepn;
    private double longitudeDecmRepn;
    private String deviceToken;
    private String imei;
    /**
     * Stays 0 unless setLoginMode is called; unionid, nickname and avatrPath have their own
     * setters and are not checked against it.
     */
    private int loginMode;//1：微信注册
    private String unionid;
    private String nickname;
    private String avatrPath;

    /**
     * Phone number, SMS code and hashed password are fixed here and have no setters.
     */
    public RegisterReq(String mobileNumb, String mobileVeriCode, String passwordMd5) {
        this.mobileNumb = mobileNumb;
        this.mobileVeriCode = mobileVeriCode;
        this.passwordMd5 = passwordMd5;
    }

    public String getMobileNumb() {
        return mobileNumb;
    }

    public String getPasswordMd5() {
        return passwordMd5;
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

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatrPath(String avatrPath) {
        this.avatrPath = avatrPath;
    }
}
