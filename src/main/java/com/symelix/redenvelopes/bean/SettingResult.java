/*
 * Holds the settings state: overall status, peripheral switch, whether a payment password exists,
 * real-name verification status and phone number. Every field except realNameStatus has a setter,
 * so that field can only be read.
 */
package com.symelix.redenvelopes.bean;

public class SettingResult {

    private int status;// 状态： 0 失败， 1 成功
    private int perifStatus;// 外设是否开启： 1 开， 0 关
    private int payStatus;// 是否有支付密码： 1 有， 0 无
    /**
     * A four-state value from 0 to 3, unlike the 0/1 flags beside it.
     */
    private int realNameStatus;// 实名认证状态：0:未申请;1: 申请中:2: 申请通过:3: 申请失败
    private String mobileNumb;// 手机号码

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPerifStatus() {
        return perifStatus;
    }

    public void setPerifStatus(int perifStatus) {
        this.perifStatus = perifStatus;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getMobileNumb() {
        return mobileNumb;
    }

    public void setMobileNumb(String mobileNumb) {
        this.mobileNumb = mobileNumb;
    }

    public int getRealNameStatus() {
        return realNameStatus;
    }
}
