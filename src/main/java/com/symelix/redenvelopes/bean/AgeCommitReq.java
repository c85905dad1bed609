/*
 * Holds a user GUID, an age GUID and a gender code in one mutable object. The constructor sets all
 * three at once. Each getter and setter then reads or replaces one field on its own.
 */
package com.symelix.redenvelopes.bean;

public class AgeCommitReq {
    /**
     * userGuid : string
     * ageGuid : string
     * gender : 0
     */
    private String userGuid;
    private String ageGuid;
    /**
     * The gender is a plain int with no range check, so any value passed to the constructor or to
     * setGender is stored unchanged.
     */
    private int gender;

    public AgeCommitReq(String userGuid, String ageGuid, int gender) {
        this.userGuid = userGuid;
        this.ageGuid = ageGuid;
        this.gender = gender;
    }

    public String getUserGuid() {
        return userGuid;
    }

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }

    public String getAgeGuid() {
        return ageGuid;
    }

    public void setAgeGuid(String ageGuid) {
        this.ageGuid = ageGuid;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
