/*
 * Request for one page of comments on a business item: an int businessType, the businessGuid,
 * currentPage and pageSize. All four are fixed at construction, with no getters.
 */
package com.symelix.redenvelopes.bean;

/**
 * 评论列表接口
 */

public class CommentReq {

    /**
     * businessType : 0
     * businessGuid : string
     * currentPage : 0
     * pageSize : 0
     */

    private int businessType;
    private String businessGuid;
    private int currentPage;
    private int pageSize;

    public CommentReq(int businessType, String businessGuid, int currentPage, int pageSize) {
        this.businessType = businessType;
        this.businessGuid = businessGuid;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }
}
