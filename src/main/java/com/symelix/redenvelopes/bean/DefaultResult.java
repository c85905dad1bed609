package com.symelix.redenvelopes.bean;

/**
 * JavaBean  默认的返回bean
 * status 是 int 服务端返回的状态码
 */
public class DefaultResult {
    private int status;


    public int getStatus() {
        return status;
    }


}
