/*
 * Interest tag response; the Tag list lives in inestList and both fields have getters only.
 */
package com.symelix.redenvelopes.bean;

import java.util.List;

/**
 * 描述：兴趣标签列表
 * status：1 成功
 */
public class InterestingListResult {
    private int status;
    private List<Tag> inestList;

    public int getStatus() {
        return status;
    }

    public List<Tag> getInestList() {
        return inestList;
    }
}
