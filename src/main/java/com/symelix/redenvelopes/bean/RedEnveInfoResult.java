/*
 * Details of one red envelope and its creator: location in string and decimal form, creator
 * profile fields, total and remaining quantities, and status values. Most fields are read-only,
 * but guid, coner, conerNum, avatrPath and nickname have setters, so callers can overwrite them
 * after the object is filled.
 */
package com.symelix.redenvelopes.bean;

public class RedEnveInfoResult {
    /**
     * Each coordinate is kept twice, as a string and as a double; nothing here keeps the two forms
     * in agreement.
     */
    private String longitude;
    private double longitudeDecmRepn;
    private String latitude;
    private double latitudeDecmRepn;
    private String signature;
    private String introduction;

    private String guid;

    private String avatrPath;
    private String nickname;
    private String hxAccount;

    /**
     * Boxed so an absent value stays null and can be told apart from a real number; the getters
     * then substitute defaults.
     */
    private Integer coner;
    private Integer conerNum;

    /**
     * Both quantities are longs with no setters, and nothing here keeps surplQuant at or below
     * totalQuant.
     */
    private long totalQuant;
    private long surplQuant;
    private String userGuid;
    private String createGuid;
    private String grade;
    private int status;
    private int createStatus;


    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getHxAccount() {
        return hxAccount;
    }

    //未返回时默认为 2
    public int getConer() {
        return coner == null ? 2 : coner;
    }

    public void setConer(Integer coner) {
        this.coner = coner;
    }

    /**
     * Falls back to 0 when conerNum is null: a null value reads 0, while a stored 5 reads 5.
     */
    public int getConerNum() {
        return conerNum == null ? 0 : conerNum;
    }

    public void setConerNum(Integer conerNum) {
        this.conerNum = conerNum;
    }

    public String getGuid() {
        return guid;
    }

    public int getStatus() {
        return status;
    }

    @Deprecated
    public String getUserGuid() {
        return userGuid;
    }

    public int getCreateStatus() {
        return createStatus;
    }

    public String getCreateGuid() {
        return createGuid;
    }

    public String getAvatrPath() {
        return avatrPath;
    }

    public String getNickname() {
        return nickname;
    }

    public String getGrade() {
        return grade;
    }

    public String getLongitude() {
        return longitude;
    }

    public double getLongitudeDecmRepn() {
        return longitudeDecmRepn;
    }

    public String getLatitude() {
        return latitude;
    }

    public double getLatitudeDecmRepn() {
        return latitudeDecmRepn;
    }

    public String getSignature() {
        return signature;
    }

    public String getIntroduction() {
        return introduction;
    }

    public long getTotalQuant() {
        return totalQuant;
    }

    public long getSurplQuant() {
        return surplQuant;
    }

    public void setAvatrPath(String avatrPath) {
        this.avatrPath = avatrPath;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
