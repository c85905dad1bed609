package com.symelix.redenvelopes.bean;

/**
 * Request for a user, with an optional int type code (0 unless set).
 */
public class UserGuidReq {

    private String userGuid;
    private int type;

    public UserGuidReq(String userGuid) {
        this.userGuid = userGuid;
    }

    public void setType(int type) {
        this.type = type;
    }
}
