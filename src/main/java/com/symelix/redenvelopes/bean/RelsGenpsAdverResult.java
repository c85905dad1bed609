/*
 * Status is 1 on success and 0 on failure, plus the new advert's guid; nothing in the class
 * assigns them.
 */
package com.symelix.redenvelopes.bean;

public class RelsGenpsAdverResult {
    private int status;// 状态： 0 失败， 1 成功
    private String guid;// 实物广告GUID

    public int getStatus() {
        return status;
    }

    public String getGuid() {
        return guid;
    }
}
