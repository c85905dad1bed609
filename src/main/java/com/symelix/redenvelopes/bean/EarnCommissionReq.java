/*
 * Request with userGuid, a target guid and an adverGuid, all set once in the constructor.
 */
package com.symelix.redenvelopes.bean;

public class EarnCommissionReq {
    /**
     * userGuid : string
     * guid : string
     * adverGuid : string
     */

    private String userGuid;
    private String guid;
    private String adverGuid;

    public EarnCommissionReq(String userGuid, String guid, String adverGuid) {
        this.userGuid = userGuid;
        this.guid = guid;
        this.adverGuid = adverGuid;
    }
}
