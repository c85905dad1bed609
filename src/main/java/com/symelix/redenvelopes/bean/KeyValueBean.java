/*
 * Only key is set by the constructor; value stays null unless deserialization fills it, and it has
 * no accessor.
 */
package com.symelix.redenvelopes.bean;

import java.io.Serializable;

/**
 * 描述：上传后的图片，key 是七牛文件key（value 为图片路径，可不填）
 * 会随可序列化的请求对象一起作为 Intent extra 传递，所以实现 Serializable
 */
public class KeyValueBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String key;
    private String value;

    public KeyValueBean(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
