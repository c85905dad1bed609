/*
 * Read-only cart summary: item quantity, total price, returnRedBean, returnCash as longs, and the
 * CartItem list. No values are derived here. Each one is only what was filled in.
 */
package com.symelix.redenvelopes.bean;

import java.util.List;

public class Cart {
    private int quant;
    private long totalPrice;
    private long returnRedBean;
    private long returnCash;
    /**
     * Null, not empty, when the list is never filled.
     */
    private List<CartItem> list;

    public int getQuant() {
        return quant;
    }

    public long getTotalPrice() {
        return totalPrice;
    }

    public long getReturnRedBean() {
        return returnRedBean;
    }

    public long getReturnCash() {
        return returnCash;
    }

    public List<CartItem> getList() {
        return list;
    }
}
