/*
 * Result of accepting a task: status, an openRedp value, the red envelope type from 1 to 3, and
 * the order guid. It exposes getters only.
 */
package com.symelix.redenvelopes.bean;

public class TaskAgreeTackResult {
    private int status;// 状态： 0 失败， 1 成功
    private int openRedp;
    private int type;//类型(1积分红包；2消费红包；3交易红包)
    private String guid;//现金红包接单唯一标示：

    public int getOpenRedp() {
        return openRedp;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getGuid() {
        return guid;
    }
}
