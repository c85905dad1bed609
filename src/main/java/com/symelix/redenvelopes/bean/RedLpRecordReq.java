/*
 * Paged request for one user's red-envelope records; page number and size are passed through
 * without checks.
 */
package com.symelix.redenvelopes.bean;

public class RedLpRecordReq {

    private String userGuid;
    private int currentPage;
    private int pageSize;

    public RedLpRecordReq(String userGuid, int currentPage, int pageSize) {
        this.userGuid = userGuid;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }
}
