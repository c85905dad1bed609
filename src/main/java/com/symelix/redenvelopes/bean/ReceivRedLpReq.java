/*
 * Request pairing a user guid with a map red-envelope guid; the constructor takes the user guid
 * first.
 */
package com.symelix.redenvelopes.bean;

public class ReceivRedLpReq {
    private String mapRedlpGuid;
    private String userGuid;

    public ReceivRedLpReq(String userGuid, String mapRedlpGuid) {
        this.userGuid = userGuid;
        this.mapRedlpGuid = mapRedlpGuid;
    }
}
