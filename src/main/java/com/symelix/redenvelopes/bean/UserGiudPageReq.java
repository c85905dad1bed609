/*
 * Paged request keyed only by user guid; currentPage and pageSize are passed through with no range
 * check.
 */
package com.symelix.redenvelopes.bean;

public class UserGiudPageReq {

    private String userGuid;
    private int currentPage;
    private int pageSize;

    public UserGiudPageReq(String userGuid, int currentPage, int pageSize) {
        this.userGuid = userGuid;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }
}
