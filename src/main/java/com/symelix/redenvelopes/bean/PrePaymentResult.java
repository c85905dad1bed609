/*
 * Holds a pre-payment summary for one business: its identity and icon, total quantity and price,
 * red-bean and cash returns, delivery mode and postage, plus the per-item lines in list. Values
 * enter through the eight-argument constructor and setList, or through code that writes the
 * private fields directly, because list is the only field with a setter. Item is a non-static
 * inner class, so creating one with new requires an enclosing PrePaymentResult.
 */
package com.symelix.redenvelopes.bean;

import java.util.List;

public class PrePaymentResult {
    /**
     * The constructor does not take postage, so unless something writes this field directly it
     * stays 0.
     */
    private long cnyPostage;
    private String busineGuid;
    private String busineIcon;
    private String busineName;
    private int quant;
    private long totalPrice;
    private long returnRedBean;
    private long returnCash;
    private int deliveryMode;
    /**
     * Null until setList is called; getList hands back that same list reference, not a copy.
     */
    private List<Item> list;

    public PrePaymentResult() {
    }

    /**
     * Argument order differs from field order: quant follows busineName, and the three long
     * amounts come before the int delivery mode.
     */
    public PrePaymentResult(String busineGuid, String busineIcon,
            String busineName, int quant, long totalPrice, long returnRedBean,
            long returnCash, int deliveryMode) {
        this.busineGuid = busineGuid;
        this.busineIcon = busineIcon;
        this.busineName = busineName;
        this.quant = quant;
        this.totalPrice = totalPrice;
        this.returnRedBean = returnRedBean;
        this.returnCash = returnCash;
        this.deliveryMode = deliveryMode;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }

    public String getBusineGuid() {
        return this.busineGuid;
    }

    public String getBusineIcon() {
        return this.busineIcon;
    }

    public String getBusineName() {
        return this.busineName;
    }

    public int getQuant() {
        return this.quant;
    }

    public long getTotalPrice() {
        return this.totalPrice;
    }

    public long getCnyPostage() {
        return this.cnyPostage;
    }

    public long getReturnRedBean() {
        return this.returnRedBean;
    }

    public long getReturnCash() {
        return this.returnCash;
    }

    public int getDeliveryMode() {
        return this.deliveryMode;
    }

    public List<Item> getList() {
        return this.list;
    }

    public class Item {
        private String guid;
        private String name;
        private String coverPath;
        private long originalPrice;
        /**
         * No constructor parameter sets this, so an Item built through the five-argument
         * constructor reports a consume price of 0.
         */
        private long consumePrice;
        private int buyQuant;

        public Item() {
        }

        public Item(String guid, String name, String coverPath,
                long originalPrice, int buyQuant) {
            this.guid = guid;
            this.name = name;
            this.coverPath = coverPath;
            this.originalPrice = originalPrice;
            this.buyQuant = buyQuant;
        }

        public String getGuid() {
            return this.guid;
        }

        public String getName() {
            return this.name;
        }

        public String getCoverPath() {
            return this.coverPath;
        }

        public long getOriginalPrice() {
            return this.originalPrice;
        }

        public long getConsumePrice() {
            return this.consumePrice;
        }

        public int getBuyQuant() {
            return this.buyQuant;
        }
    }
}
