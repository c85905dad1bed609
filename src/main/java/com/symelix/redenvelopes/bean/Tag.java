/*
 * Tag that can carry a server guid, a numeric id or a string id, and serves as a FilterGridItem
 * with a local checked flag.
 */
package com.symelix.redenvelopes.bean;

/**
 * 描述：标签（年龄、职业、兴趣、梦想，以及筛选表格里的选项）
 * 服务端的标签带 guid；本地构造的选项用数字 id 或字符串 id，getStrId 优先返回 guid
 */
public class Tag implements FilterGridItem {

    private String guid;
    private String name;
    /**
     * Boxed so it stays null for tags made with the string constructor or deserialized without it.
     */
    private Integer id;
    private String strId;
    private boolean checked;

    public Tag(String strId, String name) {
        this.strId = strId;
        this.name = name;
    }

    public Tag(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getGuid() {
        return guid;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public String getStrId() {
        // guid wins over strId: a server tag with guid "g1" returns "g1", new Tag("all", name) has
        // no guid and returns "all", and new Tag(3, name) returns null.
        return guid != null ? guid : strId;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setCheck(boolean check) {
        this.checked = check;
    }
}
