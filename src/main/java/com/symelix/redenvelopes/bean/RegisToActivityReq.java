/*
 * Registers a user for the activity guid with a list of EnrollMethodContent; the caller's list is
 * stored by reference, so later changes to it show through this request.
 */
package com.symelix.redenvelopes.bean;

import java.util.List;

public class RegisToActivityReq {
    private String userGuid;
    private String guid;
    private List<EnrollMethodContent> colList;

    public RegisToActivityReq(String userGuid, String guid, List<EnrollMethodContent> colList) {
        this.userGuid = userGuid;
        this.guid = guid;
        this.colList = colList;
    }
}
