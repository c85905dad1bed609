/*
 * Pairs two user GUIDs, userGuid and viewUserGuid, stored as given with no getters.
 */
package com.symelix.redenvelopes.bean;

public class PersonalHomePageReq {
    private String userGuid;
    private String viewUserGuid;

    public PersonalHomePageReq(String userGuid, String viewUserGuid) {
        this.userGuid = userGuid;
        this.viewUserGuid = viewUserGuid;
    }
}
