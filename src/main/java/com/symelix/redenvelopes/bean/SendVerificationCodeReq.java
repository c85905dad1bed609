/*
 * Request for sending a verification code to a phone number for a given purpose type. The
 * two-argument constructor leaves the image code null; the three-argument one includes it.
 */
package com.symelix.redenvelopes.bean;

public class SendVerificationCodeReq {
    private String mobileNumb; //   手机号码
    private int type; //   验证码类型： 1 注册设置支付密码，2 找回支付密码，3 找回登录密码，
    private String code; //   图形验证码

    public SendVerificationCodeReq(String mobileNumb, int type) {
        this.mobileNumb = mobileNumb;
        this.type = type;
    }

    public SendVerificationCodeReq(String mobileNumb, int type, String code) {
        this.mobileNumb = mobileNumb;
        this.type = type;
        this.code = code;
    }
}
