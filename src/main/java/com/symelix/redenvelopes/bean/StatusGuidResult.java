/*
 * Result carrying a guid and a payment status, 1 when paid and 0 otherwise.
 */
package com.symelix.redenvelopes.bean;

public class StatusGuidResult {

    private String guid;
    private int paymtStatus;// 支付状态：1 已支付 0 未支付

    public int getPaymtStatus() {
        return paymtStatus;
    }

    public String getGuid() {
        return guid;
    }
}
