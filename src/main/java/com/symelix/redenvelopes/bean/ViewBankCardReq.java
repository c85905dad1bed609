/*
 * Request body for one page of a user's bank cards; all three values are set only in the
 * constructor.
 */
package com.symelix.redenvelopes.bean;

public class ViewBankCardReq {
    private String userGuid;

    public ViewBankCardReq(String userGuid, int currentPage, int pageSize) {
        this.userGuid = userGuid;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }

    private int currentPage;
    private int pageSize;
}
