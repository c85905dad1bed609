/*
 * Request that names one bill by billGuid for a given user. Both values are set once in the
 * constructor.
 */
package com.symelix.redenvelopes.bean;

public class BillReq {
    /**
     * userGuid : string
     * billGuid : string
     */

    private String userGuid;
    private String billGuid;

    public BillReq(String userGuid, String billGuid) {
        this.userGuid = userGuid;
        this.billGuid = billGuid;
    }
}
