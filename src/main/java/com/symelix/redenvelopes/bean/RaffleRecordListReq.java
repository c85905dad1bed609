/*
 * Paged request for a user's raffle records filtered by an int type; page number and page size are
 * stored without any range check.
 */
package com.symelix.redenvelopes.bean;

public class RaffleRecordListReq {
    private int currentPage;
    private int pageSize;
    private String userGuid;
    private int type;

    public RaffleRecordListReq(String userGuid, int type, int currentPage, int pageSize) {
        this.userGuid = userGuid;
        this.type = type;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }
}
