/*
 * Job tag response; the Tag list lives in ocptnList and neither field has a setter.
 */
package com.symelix.redenvelopes.bean;

import java.util.List;

/**
 * 描述：职业标签列表
 * status：1 成功
 */
public class JobListResult {
    private int status;
    private List<Tag> ocptnList;

    public int getStatus() {
        return status;
    }

    public List<Tag> getOcptnList() {
        return ocptnList;
    }
}
