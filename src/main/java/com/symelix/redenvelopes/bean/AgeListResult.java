/*
 * Age tag response with no setters or constructor, so both fields come from deserialization.
 */
package com.symelix.redenvelopes.bean;

import java.util.List;

/**
 * 描述：年龄标签列表
 * status：1 成功
 */
public class AgeListResult {
    private int status;
    private List<Tag> ageList;

    public int getStatus() {
        return status;
    }

    public List<Tag> getAgeList() {
        return ageList;
    }
}
