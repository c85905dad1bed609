/*
 * Paging request: a user GUID, currentPage, pageSize and an int type, all stored as given with no
 * range checks.
 */
package com.symelix.redenvelopes.bean;

public class MyOrderListReq {
    private String userGuid;
    private int currentPage;
    private int pageSize;
    private int type;

    public MyOrderListReq(String userGuid, int currentPage, int pageSize, int type) {
        this.userGuid = userGuid;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.type = type;
    }
}
