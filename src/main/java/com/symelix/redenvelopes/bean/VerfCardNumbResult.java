/*
 * Carries a bank card number check result: a status code plus the bank code, bank name and card
 * type. Fields have getters only, with no setters or value-taking constructor, so they keep their
 * defaults unless set by reflection.
 */
package com.symelix.redenvelopes.bean;

public class VerfCardNumbResult {
    /**
     * 状态:1验证通过,2错误的银行卡,3不支持该银行卡,4不支持该类型
     */
    private int status;

    /**
     * Bank code string returned with the check; no format is checked here.
     */
    private String bankCode;

    /**
     * 类型: 借记卡/贷记卡
     */
    private String typeName;

    /**
     * 类型代码:1借记卡,2贷记卡
     */
    private String typeCode;

    /**
     * 银行名称
     */
    private String name;

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeCode() {
        return typeCode;
    }
}
