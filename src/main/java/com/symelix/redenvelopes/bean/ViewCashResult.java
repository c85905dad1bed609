/*
 * Response bundling a status, a card binding flag, one bank card's guid, logo path, bank name,
 * number and type name, and the wallet total balance. Every field is read through getters only.
 */
package com.symelix.redenvelopes.bean;

public class ViewCashResult {

    /**
     * Status code with no values documented in this class; bindStatus separately tells whether a
     * card is bound.
     */
    private int status;
    /**
     * 绑定状态(0未绑定,1绑定)
     */
    private int bindStatus;

    /**
     * 银行卡guid
     */
    private String guid;

    /**
     * 银行logo
     */
    private String path;

    /**
     * 银行名称
     */
    private String name;

    /**
     * 卡号
     */
    private String cardNumb;

    /**
     * 银行卡类型
     */
    private String typeName;

    /**
     * 我的钱包-总余额（现人民币）
     */
    private long cnyTotalBalance;

    public int getStatus() {
        return status;
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public String getGuid() {
        return guid;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getCardNumb() {
        return cardNumb;
    }

    public String getTypeName() {
        return typeName;
    }

    public long getCnyTotalBalance() {
        return cnyTotalBalance;
    }
}
