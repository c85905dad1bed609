/*
 * Generic envelope whose T is the per-endpoint payload; code and data have setters so an envelope
 * can be built or rewritten locally, while msg is only read.
 */
package com.symelix.redenvelopes.bean;

/**
 * 描述：所有接口的返回外层 {code, msg, data}
 * code 为 200 表示成功，其它值为失败，msg 是给用户看的提示，data 是具体内容
 */
public class BaseResp<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
