/*
 * Request body for one page of ads of a given type for a user; all four values are fixed in the
 * constructor and have no getters.
 */
package com.symelix.redenvelopes.bean;

public class ViewADReq {
    private String userGuid;
    // 广告类型
    private int type;
    private int currentPage;
    private int pageSize;

    public ViewADReq(String userGuid, int type, int currentPage, int pageSize) {
        this.userGuid = userGuid;
        this.type = type;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }
}
