/*
 * Merchant dynamic entry: an int status, its own guid and an adverGuid, a cover and title, total
 * and remaining quantities, and promotion totals. redStatus is kept as a String, separate from
 * status.
 */
package com.symelix.redenvelopes.bean;

/**
 * 描述：商家详情页动态
 */
public class MerchantDynamic {

    private int status;
    private String guid;
    private String adverGuid;
    private String coverPath;
    private String title;
    private long totalQuant;
    private long surplQuant;
    private String redStatus;
    private long promotAmount;
    private long promotSurplAmount;

    public int getStatus() {
        return status;
    }

    public String getGuid() {
        return guid;
    }

    public String getAdverGuid() {
        return adverGuid;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public String getTitle() {
        return title;
    }

    public long getTotalQuant() {
        return totalQuant;
    }

    public long getSurplQuant() {
        return surplQuant;
    }

    public String getRedStatus() {
        return redStatus;
    }

    public long getPromotAmount() {
        return promotAmount;
    }

    public long getPromotSurplAmount() {
        return promotSurplAmount;
    }
}
