/*
 * Product summary for the merchant detail page, with prices and a return amount as longs, a cover,
 * a buy count and a return mode. getLabel substitutes placeholder text when no label is set.
 */
package com.symelix.redenvelopes.bean;

import android.text.TextUtils;

/**
 * 描述：商家详情页用的
 */
public class MerchantProduct {

    private String guid;
    private String name;
    private String label;
    private long originalPrice; // 原价
    private long consumePrice; // 现价
    private long returnNum;
    private String coverPath;
    private int buyQuant;
    private int returnMode; // 0 现金 1 积分

    public String getGuid() {
        return guid;
    }

    public String getName() {
        return name;
    }

    public int getBuyQuant() {
        return buyQuant;
    }

    /**
     * Returns "无" for a null or empty label, so callers never get null from this getter.
     */
    public String getLabel() {
        return TextUtils.isEmpty(label) ? "无" : label;
    }

    public long getOriginalPrice() {
        return originalPrice;
    }

    public long getReturnNum() {
        return returnNum;
    }

    public int getReturnMode() {
        return returnMode;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public long getConsumePrice() {
        return consumePrice;
    }
}
