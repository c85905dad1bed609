/*
 * Holds an order guid and an int paymtStatus, both readable only through getters.
 */
package com.symelix.redenvelopes.bean;

public class PaymentStatusResult {
    private String guid;
    private int paymtStatus;

    public int getPaymtStatus() {
        return paymtStatus;
    }

    public String getGuid() {
        return guid;
    }
}
