/*
 * Result holding an integer status and an open amount, exposed through read-only getters.
 */
package com.symelix.redenvelopes.bean;

public class HelpOpenRedEnveResult {

    private int status;
    private long openAmount;

    public int getStatus() {
        return status;
    }

    public long getOpenAmount() {
        return openAmount;
    }

}
