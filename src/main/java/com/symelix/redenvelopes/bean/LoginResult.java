/*
 * User record returned by login and registration and kept locally as the current user. Only token,
 * nickname, avatrPath and weChatStatus have setters, so those are the fields the saved copy can
 * change in place; the rest stay as the server sent them.
 */
package com.symelix.redenvelopes.bean;

import java.io.Serializable;

/**
 * 描述：登录/注册返回的用户信息，也作为本地保存的当前用户（SPUtils 对象存储，所以需要可序列化）
 * status：1 成功，其它值的含义见各登录流程
 */
public class LoginResult implements Serializable {
    /**
     * Fixed so a copy saved before a field was added can still be read back.
     */
    private static final long serialVersionUID = 1L;

    private int status;
    private String guid;
    private String token;
    private String account;//手机号
    private String passwordMd5;
    private String nickname;
    private String avatrPath;
    /**
     * Pairs with versionDes the way MainActivity's update extras do; an empty URL there means no
     * update prompt.
     */
    private String androidUrl;//新版本下载地址
    private String versionDes;//新版本描述
    private int weChatStatus;//1：未绑定微信，2：已绑定
    private int businStatus;//1：商家

    public int getStatus() {
        return status;
    }

    public String getGuid() {
        return guid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public String getPasswordMd5() {
        return passwordMd5;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatrPath() {
        return avatrPath;
    }

    public void setAvatrPath(String avatrPath) {
        this.avatrPath = avatrPath;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }

    public String getVersionDes() {
        return versionDes;
    }

    public int getWeChatStatus() {
        return weChatStatus;
    }

    public void setWeChatStatus(int weChatStatus) {
        this.weChatStatus = weChatStatus;
    }

    public int getBusinStatus() {
        return businStatus;
    }
}
