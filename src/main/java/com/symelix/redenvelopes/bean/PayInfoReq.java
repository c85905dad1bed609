/*
 * Payment request holding a user GUID, a target guid, an int type and an optional cnyAmount.
 */
package com.symelix.redenvelopes.bean;

public class PayInfoReq {
    private String userGuid;
    private String guid;
    private int type;
    /**
     * Boxed Long, so null is allowed and is stored as given, unlike the primitive type field.
     */
    private Long cnyAmount;

    public PayInfoReq(String userGuid, String guid, int type, Long cnyAmount) {
        this.userGuid = userGuid;
        this.guid = guid;
        this.type = type;
        this.cnyAmount = cnyAmount;
    }
}
