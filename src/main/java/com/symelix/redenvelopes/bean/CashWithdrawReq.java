/*
 * Withdrawal request tying a user to a bank card GUID and a cnyAmount, all set once in the
 * constructor.
 */
package com.symelix.redenvelopes.bean;

public class CashWithdrawReq {
    /**
     * userGuid : string
     * bankCardGuid : string
     * cnyAmount : 0
     */

    private String userGuid;
    private String bankCardGuid;
    /**
     * Any long is accepted, including zero or negative values.
     */
    private long cnyAmount;

    public CashWithdrawReq(String userGuid, String bankCardGuid, long cnyAmount) {
        this.userGuid = userGuid;
        this.bankCardGuid = bankCardGuid;
        this.cnyAmount = cnyAmount;
    }
}
