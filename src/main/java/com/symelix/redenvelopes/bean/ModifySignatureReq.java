/*
 * Pairs a user GUID with a signature string; the constructor sets both and there are no getters.
 */
package com.symelix.redenvelopes.bean;

public class ModifySignatureReq {
    private String userGuid;
    private String signature;

    public ModifySignatureReq(String userGuid, String signature) {
        this.userGuid = userGuid;
        this.signature = signature;
    }
}
