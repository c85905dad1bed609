/*
 * Paged request keyed by user guid and a type code; the class gives the type no meaning and does
 * not check the page values.
 */
package com.symelix.redenvelopes.bean;

public class UserGuidTypePageReq {

    private String userGuid;
    private int type;
    private int currentPage;
    private int pageSize;

    public UserGuidTypePageReq(String userGuid, int type, int currentPage, int pageSize) {
        this.userGuid = userGuid;
        this.type = type;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }
}
