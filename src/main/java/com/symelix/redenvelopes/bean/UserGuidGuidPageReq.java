/*
 * Paged request keyed by a user guid and one further guid; page number and size are stored as
 * given, without range checks.
 */
package com.symelix.redenvelopes.bean;

public class UserGuidGuidPageReq {

    private String userGuid;
    private String guid;// 常用GUID
    private int currentPage;
    private int pageSize;

    public UserGuidGuidPageReq(String userGuid, String guid, int currentPage, int pageSize) {
        this.userGuid = userGuid;
        this.guid = guid;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }
}
