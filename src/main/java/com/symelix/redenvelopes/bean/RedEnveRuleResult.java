/*
 * Two int codes, status and taskStatus; with no setters both read 0 unless written from outside.
 */
package com.symelix.redenvelopes.bean;

public class RedEnveRuleResult {
    private int status;
    private int taskStatus;

    public int getStatus() {
        return status;
    }

    public int getTaskStatus() {
        return taskStatus;
    }
}
