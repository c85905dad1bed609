/*
 * Read-only holder for a payment result: a status code plus the orderGuid, paymtNumb and
 * orderContent strings. With no constructor arguments and no setters, the fields stay 0 and null
 * unless they are written by reflection.
 */
package com.symelix.redenvelopes.bean;

public class AliPayResult {

    /**
     * status : 0
     * orderGuid : string
     * paymtNumb : string
     * orderContent : string
     */

    private int status;
    private String orderGuid;
    private String paymtNumb;
    private String orderContent;

    public int getStatus() {
        return status;
    }

    public String getOrderGuid() {
        return orderGuid;
    }

    public String getPaymtNumb() {
        return paymtNumb;
    }

    public String getOrderContent() {
        return orderContent;
    }
}
