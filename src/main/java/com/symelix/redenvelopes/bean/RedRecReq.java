/*
 * Paged request for the records under one red-envelope guid for a user; currentPage and pageSize
 * are stored unchecked and have no getters.
 */
package com.symelix.redenvelopes.bean;

public class RedRecReq {
    private String userGuid;
    private String redlpGuid;
    private int currentPage;
    private int pageSize;

    public RedRecReq(String userGuid, String redlpGuid, int currentPage, int pageSize) {
        this.userGuid = userGuid;
        this.redlpGuid = redlpGuid;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }
}
