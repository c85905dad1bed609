/*
 * Holds the profile data shown on the personal settings page. It has no setters and no constructor
 * that takes values, so app code can only read it. The int codes for gender and marriage follow
 * the table above. Birthday stays plain text and is not parsed here.
 */
package com.symelix.redenvelopes.bean;

/**
 * 描述：个人资料
 * gender：0 未设置，1 男，2 女
 * marriage：0 未设置，1 单身，2 已婚，3 丧偶，4 离异
 */
public class UserSettingsResult {
    private int status;
    private String avatrPath;
    private String nickname;
    private int gender;
    private String signature;
    private String introduction;
    private int marriage;
    private String occupation;
    private String email;
    /**
     * Birthday is kept as a String, so any formatting or date checks are left to the code that
     * reads it.
     */
    private String birthday;

    public int getStatus() {
        return status;
    }

    public String getAvatrPath() {
        return avatrPath;
    }

    public String getNickname() {
        return nickname;
    }

    public int getGender() {
        return gender;
    }

    public String getSignature() {
        return signature;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getMarriage() {
        return marriage;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getEmail() {
        return email;
    }

    public String getBirthday() {
        return birthday;
    }
}
