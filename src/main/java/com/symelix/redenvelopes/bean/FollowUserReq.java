/*
 * Request linking userGuid to conerUserGuid with an int type, all set in the constructor.
 */
package com.symelix.redenvelopes.bean;

public class FollowUserReq {
    /**
     * userGuid : string
     * conerUserGuid : string
     * type : 0
     */

    private String userGuid;
    private String conerUserGuid;
    private int type;

    public FollowUserReq(String userGuid, String conerUserGuid, int type) {
        this.userGuid = userGuid;
        this.conerUserGuid = conerUserGuid;
        this.type = type;
    }
}
