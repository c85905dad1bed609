/*
 * Request that names a user and an adverUserGuid. Both are set in the constructor.
 */
package com.symelix.redenvelopes.bean;

public class DeleteAdverReq {

    /**
     * userGuid : string
     * adverUserGuid : string
     */

    private String userGuid;
    private String adverUserGuid;

    public DeleteAdverReq(String userGuid, String adverUserGuid) {
        this.userGuid = userGuid;
        this.adverUserGuid = adverUserGuid;
    }
}
