/*
 * Request for one page of bill entries for a user. All values are fixed in the constructor, and
 * there are no getters.
 */
package com.symelix.redenvelopes.bean;

public class BillListReq {


    /**
     * userGuid : string
     * revnuExpndType : 0
     * currentPage : 0
     * pageSize : 0
     */

    private String userGuid;
    /**
     * Boxed Integer, unlike the int paging fields, so this one can be null.
     */
    private Integer revnuExpndType;
    private int currentPage;
    private int pageSize;

    public BillListReq(String userGuid, Integer revnuExpndType, int currentPage, int pageSize) {
        this.userGuid = userGuid;
        this.revnuExpndType = revnuExpndType;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }
}
