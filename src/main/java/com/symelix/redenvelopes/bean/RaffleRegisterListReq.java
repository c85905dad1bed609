/*
 * Paged request for the registrations under one guid on behalf of a user; currentPage and pageSize
 * pass through unchecked, and there are no getters.
 */
package com.symelix.redenvelopes.bean;

public class RaffleRegisterListReq {
    private String guid;
    private String userGuid;
    private int currentPage;
    private int pageSize;

    public RaffleRegisterListReq(String userGuid, String guid, int currentPage, int pageSize) {
        this.userGuid = userGuid;
        this.guid = guid;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }
}
