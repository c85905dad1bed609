package com.symelix.redenvelopes.bean;

/**
 * Response for sending a red envelope. The guid applies only when status is 1.
 */
public class SendRedLpResult {
    private int status; // 	状态：0 失败，1 成功
    private String guid;// 	红包 GUID

    public int getStatus() {
        return status;
    }

    public String getGuid() {
        return guid;
    }
}
