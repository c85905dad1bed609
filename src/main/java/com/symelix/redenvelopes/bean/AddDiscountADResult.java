/*
 * Response to ad creation: a status code and the guid assigned to the new ad.
 */
package com.symelix.redenvelopes.bean;

public class AddDiscountADResult {

    /**
     * status : 0
     * guid : ADVAGuid2845033
     */

    private int status;
    private String guid;

    public int getStatus() {
        return status;
    }

    public String getGuid() {
        return guid;
    }
}
