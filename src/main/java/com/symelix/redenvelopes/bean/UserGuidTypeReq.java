/*
 * Request made of a user guid and a type code, without paging.
 */
package com.symelix.redenvelopes.bean;

public class UserGuidTypeReq {

    private String userGuid;
    private int type;

    public UserGuidTypeReq(String userGuid, int type) {
        this.userGuid = userGuid;
        this.type = type;
    }
}
