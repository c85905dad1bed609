/*
 * Request naming a user, a raffle guid and a buyQuant count; the count is stored without a range
 * check.
 */
package com.symelix.redenvelopes.bean;

public class RaffleRegisReq {
    private String guid;
    private String userGuid;
    private int buyQuant;

    public RaffleRegisReq(String userGuid, String guid, int buyQuant) {
        this.userGuid = userGuid;
        this.guid = guid;
        this.buyQuant = buyQuant;
    }
}
