/*
 * Read-only profile view: status, nickname, image paths, phone, grade, signature and two int
 * status codes, each returned unchanged by its getter.
 */
package com.symelix.redenvelopes.bean;

public class PersonalHomePageResult {
    /**
     * status, conerStatus and authnStatus are bare ints defaulting to 0, whose meanings are not
     * defined in this class.
     */
    private int status;
    private String nickname;
    private int conerStatus;
    private String bkimgPath;
    private String avatrPath;
    private String phone;
    /**
     * Kept as a string, like the grade field of NearbyPeopleResult.People, so nothing here parses
     * it.
     */
    private String grade;
    private int authnStatus;
    private String signature;

    public int getStatus() {
        return status;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getBkimgPath() {
        return bkimgPath;
    }

    public String getAvatrPath() {
        return avatrPath;
    }

    public int getConerStatus() {
        return conerStatus;
    }

    public String getGrade() {
        return grade;
    }

    public int getAuthnStatus() {
        return authnStatus;
    }

    public String getSignature() {
        return signature;
    }
}
