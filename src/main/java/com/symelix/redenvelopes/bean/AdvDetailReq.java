/*
 * Request naming the user and the ad whose detail is fetched.
 */
package com.symelix.redenvelopes.bean;

public class AdvDetailReq {

    private String userGuid;
    private String adverGuid;

    public AdvDetailReq(String userGuid, String adverGuid) {
        this.userGuid = userGuid;
        this.adverGuid = adverGuid;
    }
}
