/*
 * Pairs a user GUID with an int marriage code; the constructor sets both and there are no getters.
 */
package com.symelix.redenvelopes.bean;

public class ModifyMarriageReq {
    private String userGuid;
    private int marriage;

    public ModifyMarriageReq(String userGuid, int marriage) {
        this.userGuid = userGuid;
        this.marriage = marriage;
    }
}
