/*
 * Request carrying a user guid, a guid and an address guid, in that constructor order, with no
 * getters.
 */
package com.symelix.redenvelopes.bean;

public class ReceiveDrawReq {
    private String adresGuid;
    private String guid;
    private String userGuid;

    public ReceiveDrawReq(String userGuid, String guid, String adresGuid) {
        this.userGuid = userGuid;
        this.guid = guid;
        this.adresGuid = adresGuid;
    }
}
