/*
 * Industry list response that is also passed between screens as a Serializable extra; each
 * Industry carries a checked flag that only the client sets.
 */
package com.symelix.redenvelopes.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：行业列表
 * status：1 成功
 * Industry 是非静态内部类（客户端用 result.new Industry() 造“全部”项），
 * 又要作为 Intent extra 传递，所以内外两层都实现 Serializable
 */
public class IndustryResult implements Serializable {
    /**
     * Fixed so serialized extras still match when fields are added.
     */
    private static final long serialVersionUID = 1L;

    private int status;
    private List<Industry> indusList;

    public int getStatus() {
        return status;
    }

    public List<Industry> getIndusList() {
        return indusList;
    }

    /**
     * As a non-static inner class, each Industry keeps a hidden reference to its IndustryResult,
     * so serializing one item also serializes the enclosing result and its whole list.
     */
    public class Industry implements Serializable {
        private static final long serialVersionUID = 1L;

        private String guid;
        private String name;
        private String path;//行业图标
        private boolean checked;//本地选中状态

        public String getGuid() {
            return guid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPath() {
            return path;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
