/*
 * Read-only agreement link result: a status code, a url string and an int version, with no
 * setters.
 */
package com.symelix.redenvelopes.bean;

public class CheckInAgreementLinkResult {

    /**
     * status : 0
     * url : string
     * version : 0
     */

    private int status;
    private String url;
    private int version;

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public int getVersion() {
        return version;
    }
}
