/*
 * An immutable pair of a display title and its value, set only in the constructor and read through
 * getters.
 */
package com.symelix.redenvelopes.bean;

/**
 * 描述：标题 + 值（如 “负责人电话” + 号码）
 */
public class TitleValueBean {
    private String title;
    private String value;

    public TitleValueBean(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
