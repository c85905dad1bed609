/*
 * Pairs a user GUID with an advtsGuid string; the constructor sets both and there are no getters.
 */
package com.symelix.redenvelopes.bean;

public class OpenAdvtsReq {
    private String userGuid;
    private String advtsGuid;

    public OpenAdvtsReq(String userGuid, String advtsGuid) {
        this.userGuid = userGuid;
        this.advtsGuid = advtsGuid;
    }
}
