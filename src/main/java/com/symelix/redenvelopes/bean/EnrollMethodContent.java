/*
 * Only value is writable, so a form fills in answers while name stays as received; guid has no
 * accessor.
 */
package com.symelix.redenvelopes.bean;

/**
 * 描述：活动报名方式的一项（如姓名、电话），name 是项目名，value 是报名人填写的内容
 */
public class EnrollMethodContent {
    private String guid;
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
