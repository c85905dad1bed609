/*
 * Configurable entry where only name and code have setters, so a caller can build or relabel an
 * item locally while guid, url, icon and remarks come only from deserialized data.
 */
package com.symelix.redenvelopes.bean;

/**
 * 描述：系统字典的一项（菜单、规则、筛选条件等都用它配置）
 */
public class SystemDictionaryItem {
    private String guid;
    private String name;//名称
    private String code;//编码
    private String url;//链接地址
    private String icon;//图标
    private String remarks;//备注

    public String getGuid() {
        return guid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }

    public String getRemarks() {
        return remarks;
    }
}
