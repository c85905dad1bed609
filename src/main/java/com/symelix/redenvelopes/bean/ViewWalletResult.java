/*
 * Wallet summary response: a status, the total balance as a long, and the bkcdQuant and
 * recivIssueQuant counts, all read through getters only.
 */
package com.symelix.redenvelopes.bean;

public class ViewWalletResult {

    private int status;

    /**
     * 总余额
     */
    private long cnyTotalBalance;

    private int bkcdQuant;

    private long recivIssueQuant;

    public int getStatus() {
        return status;
    }

    public long getCnyTotalBalance() {
        return cnyTotalBalance;
    }

    public int getBkcdQuant() {
        return bkcdQuant;
    }

    public long getRecivIssueQuant() {
        return recivIssueQuant;
    }
}
