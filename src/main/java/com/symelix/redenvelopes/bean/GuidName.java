/*
 * Read-only guid plus display name; with no setters, both come from deserialized data.
 */
package com.symelix.redenvelopes.bean;

/**
 * 描述：只有 guid 和名称的条目（如商品分类）
 */
public class GuidName {
    private String guid;
    private String name;

    public String getGuid() {
        return guid;
    }

    public String getName() {
        return name;
    }
}
