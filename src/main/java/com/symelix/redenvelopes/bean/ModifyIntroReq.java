/*
 * Pairs a user GUID with new introduction text; the constructor sets both and nothing reads them
 * back through getters.
 */
package com.symelix.redenvelopes.bean;

public class ModifyIntroReq {
    private String userGuid;
    private String introduction;

    public ModifyIntroReq(String userGuid, String introduction) {
        this.userGuid = userGuid;
        this.introduction = introduction;
    }
}
