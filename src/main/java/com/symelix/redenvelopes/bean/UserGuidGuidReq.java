/*
 * Request made of a user guid and one further guid, with no paging.
 */
package com.symelix.redenvelopes.bean;

public class UserGuidGuidReq {

    private String userGuid;
    private String guid;// 常用GUID

    public UserGuidGuidReq(String userGuid, String guid) {
        this.userGuid = userGuid;
        this.guid = guid;
    }
}
