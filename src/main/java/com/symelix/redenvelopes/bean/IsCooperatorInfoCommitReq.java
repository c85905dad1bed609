/*
 * Request for the cooperation check, sending a user guid and a version number.
 */
package com.symelix.redenvelopes.bean;

/**
 * 描述：【我要合作】请求信息
 */
public class IsCooperatorInfoCommitReq {

    private String userGuid;
    /**
     * Always 2, because the constructor does not accept it.
     */
    private int modelType = 2;
    private int version;

    public IsCooperatorInfoCommitReq(String userGuid, int version) {
        this.userGuid = userGuid;
        this.version = version;
    }

}
