/*
 * Request for one red envelope's info; guid comes before userGuid in the constructor.
 */
package com.symelix.redenvelopes.bean;

public class RedEnveInfoReq {
    private String guid;
    private String userGuid;

    public RedEnveInfoReq(String guid, String userGuid) {
        this.guid = guid;
        this.userGuid = userGuid;
    }
}
