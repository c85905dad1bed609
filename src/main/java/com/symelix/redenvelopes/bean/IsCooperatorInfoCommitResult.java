/*
 * Result for the cooperation check: a status plus two flags, each using 1 for no and 2 for yes.
 */
package com.symelix.redenvelopes.bean;

/**
 * 描述：【我要合作】返回信息
 */
public class IsCooperatorInfoCommitResult {

    private int status;
    private int release; // 是否已发布刺激红包：1表示非， 2表示已经发布
    private int myCity; // 是否在自己代运营城市：1表示非， 2表示是

    public int getStatus() {
        return status;
    }

    public int getRelease() {
        return release;
    }

    public int getMyCity() {
        return myCity;
    }

}
