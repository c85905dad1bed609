/*
 * Holder for a city home page response: status, partnerStatus, city name, the user's nickname and
 * avatar path, a release number, and the user and city GUIDs. Every field has both a getter and a
 * setter. An instance can therefore be read as it arrived or built and changed by other code.
 */
package com.symelix.redenvelopes.bean;

public class CityHomePageResult {
    /**
     * status : 0
     * partnerStatus : 0
     * cityName : string
     * nickname : string
     * avatrPath : string
     * release : 0
     * userGuid : string
     * cityGuid : string
     */

    private int status;
    /**
     * partnerStatus is a code separate from status. Each has its own getter and setter.
     */
    private int partnerStatus;
    private String cityName;
    private String nickname;
    private String avatrPath;
    /**
     * release is an int counter or flag from the response. It is stored as given, with no meaning
     * applied here.
     */
    private int release;
    private String userGuid;
    private String cityGuid;

    public int getStatus() {
        return status;
    }

    public String getCityName() {
        return cityName;
    }

    public String getUserGuid() {
        return userGuid;
    }

    public String getAvatrPath() {
        return avatrPath;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCityGuid() {
        return cityGuid;
    }

    public int getPartnerStatus() {
        return partnerStatus;
    }

    public int getRelease() {
        return release;
    }

    /**
     * None of the setters validate input. Passing null or any int overwrites the stored value
     * directly.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }

    public void setAvatrPath(String avatrPath) {
        this.avatrPath = avatrPath;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setCityGuid(String cityGuid) {
        this.cityGuid = cityGuid;
    }

    public void setPartnerStatus(int partnerStatus) {
        this.partnerStatus = partnerStatus;
    }

    public void setRelease(int release) {
        this.release = release;
    }
}
