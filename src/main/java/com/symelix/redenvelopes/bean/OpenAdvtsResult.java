/*
 * Response holding a meberAdvtsGuid string and an int status, both readable only through getters.
 */
package com.symelix.redenvelopes.bean;

public class OpenAdvtsResult {
    private String meberAdvtsGuid;
    private int status;

    public int getStatus() {
        return status;
    }

    public String getMeberAdvtsGuid() {
        return meberAdvtsGuid;
    }
}
