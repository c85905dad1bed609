/*
 * Read-only cart line: item guid and name, originalPrice and consumePrice as longs, and buyQuant.
 */
package com.symelix.redenvelopes.bean;

public class CartItem {
    private String guid;
    private String name;
    private long originalPrice;
    /**
     * This class does not relate or enforce any order between originalPrice and consumePrice.
     */
    private long consumePrice;
    private int buyQuant;

    public String getGuid() {
        return guid;
    }

    public String getName() {
        return name;
    }

    public long getOriginalPrice() {
        return originalPrice;
    }

    public long getConsumePrice() {
        return consumePrice;
    }

    public int getBuyQuant() {
        return buyQuant;
    }
}
