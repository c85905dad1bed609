/*
 * Read-only model of one page of orders: the list of Order entries plus a Pagination object
 * describing the page. Each Order has summary fields (single goodsName, goodsIcon, goodsNum) and a
 * goodsList of OrderProduct lines. Order exposes only getters, while OrderProduct also has
 * setters, so product lines can be edited in place after loading. Every getter returns the stored
 * reference, and any list may be null.
 */
package com.symelix.redenvelopes.bean;

import java.util.List;

public class MyOrderListResult {
    private List<Order> list;
    /**
     * Null when not populated; callers deciding whether more pages exist must null-check it first.
     */
    private Pagination pagination;

    public Pagination getPagination() {
        return pagination;
    }

    public List<Order> getList() {
        return list;
    }

    /**
     * Non-static inner class, so direct construction needs an enclosing MyOrderListResult
     * instance.
     */
    public class Order {
        private String guid;
        private int orderType;
        private String createTime;
        private String modifyTime;
        private int paymtStatus;
        private String orderNumb;
        /**
         * Stored as a long integer, unlike the double coordinates, so no fractional amount
         * survives here; 0 when absent.
         */
        private long totalFee;
        private String nickname;
        private String avatrPath;
        private String sellerGuid;
        private int sellerType;
        private String payCode;
        /**
         * businessType, sellerType, trackingType and paymtStatus are bare int codes whose meanings
         * are not defined in this class.
         */
        private int businessType;
        private int trackingType;
        private String trackingNum;
        private String goodsName;
        private String goodsIcon;
        private int goodsNum;
        /**
         * Null when absent; goodsName, goodsIcon and goodsNum above are separate fields and are
         * not derived from this list.
         */
        private List<OrderProduct> goodsList;

        /**
         * Both coordinates default to 0.0 when absent, which is indistinguishable from a real
         * zero.
         */
        private double longitude;
        private double latitude;

        public List<OrderProduct> getGoodsList() {
            return goodsList;
        }

        public String getPayCode() {
            return payCode;
        }

        public int getSellerType() {
            return sellerType;
        }

        public String getSellerGuid() {
            return sellerGuid;
        }

        public int getBusinessType() {
            return businessType;
        }

        public String getGuid() {
            return guid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatrPath() {
            return avatrPath;
        }

        public long getTotalFee() {
            return totalFee;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsIcon() {
            return goodsIcon;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public int getTrackingType() {
            return trackingType;
        }

        public String getTrackingNum() {
            return trackingNum;
        }

        public int getPaymtStatus() {
            return paymtStatus;
        }

        public String getOrderNumb() {
            return orderNumb;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public String getCreateTime() {
            return createTime;
        }
    }

    /**
     * A different type from OrderDetail.OrderProduct despite the identical fields, so instances
     * cannot be passed between the two without copying.
     */
    public class OrderProduct {
        private String goodsGuid;
        private String goodsIcon;
        private String goodsName;
        private int goodsNum;
        /**
         * Stored as a long like totalFee; nothing here checks that goodsPrice times goodsNum adds
         * up to the order total.
         */
        private long goodsPrice;

        public String getGoodsGuid() {
            return goodsGuid;
        }

        public String getGoodsIcon() {
            return goodsIcon;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public long getGoodsPrice() {
            return goodsPrice;
        }

        /**
         * Setters exist only on product lines, letting callers patch a line held in goodsList
         * without rebuilding the order.
         */
        public void setGoodsIcon(String goodsIcon) {
            this.goodsIcon = goodsIcon;
        }

        public void setGoodsGuid(String goodsGuid) {
            this.goodsGuid = goodsGuid;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setGoodsPrice(long goodsPrice) {
            this.goodsPrice = goodsPrice;
        }
    }
}
