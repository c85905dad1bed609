/*
 * Holds the result of checking a payment password, with the status code and the number of attempts
 * still allowed.
 */
package com.symelix.redenvelopes.bean;

/**
 * 描述：校验支付密码的结果
 * status：1 正确，2 错误；errorPasswordSurplQuant 是剩余可尝试次数
 */
public class VerfPayPwdResult {
    private int status;
    private int errorPasswordSurplQuant;

    public int getStatus() {
        return status;
    }

    public int getErrorPasswordSurplQuant() {
        return errorPasswordSurplQuant;
    }
}
