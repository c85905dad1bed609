/*
 * Pairs a user GUID with an occupation string; the constructor sets both and there are no getters.
 */
package com.symelix.redenvelopes.bean;

public class ModifyJobReq {
    private String userGuid;
    private String occupation;

    public ModifyJobReq(String userGuid, String occupation) {
        this.userGuid = userGuid;
        this.occupation = occupation;
    }
}
