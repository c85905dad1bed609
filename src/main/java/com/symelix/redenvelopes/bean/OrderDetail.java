/*
 * Read-only model of a single order: summary data, payment and tracking codes, postage and return
 * amounts, an OrderAddress and a list of OrderProduct lines. Money fields are long integers and
 * coordinates are doubles, each defaulting to zero when absent. The goodsName, goodsIcon and
 * goodsNum getters are private, so outside code reads item data through getGoodsList. OrderProduct
 * alone has setters, so product lines can be edited after loading.
 */
package com.symelix.redenvelopes.bean;

import java.util.List;

public class OrderDetail {
    private String guid;
    private int orderType;
    private String createTime;
    private String modifyTime;
    private String avatrPath;
    private String nickname;
    private String goodsName;
    private String goodsIcon;
    private int goodsNum;

    /**
     * paymtStatus and paymtManner are bare int codes; 0 is both the default and possibly a real
     * code, so absence cannot be detected from them.
     */
    private int paymtStatus;
    private long totalFee;
    private int paymtManner;
    private String orderNumb;

    private String sellerGuid;
    private int sellerType;
    private String payCode;
    private int businessType;

    /**
     * Both return amounts are long integers with no unit conversion here; each reads 0 when
     * absent.
     */
    private long returnRedBean;
    private long returnCash;

    private int trackingType;
    private String trackingNum;

    /**
     * A long like totalFee; this class does not add it to or subtract it from totalFee.
     */
    private long cnyPostage;

    /**
     * Null when the order carries no address, so callers must null-check before reading its
     * fields.
     */
    private OrderAddress orderAddress;
    private List<OrderProduct> goodsList;

    private double longitude;
    private double latitude;

    public long getCnyPostage() {
        return cnyPostage;
    }

    public OrderAddress getOrderAddress() {
        return orderAddress;
    }

    public List<OrderProduct> getGoodsList() {
        return goodsList;
    }

    public int getSellerType() {
        return sellerType;
    }

    public String getSellerGuid() {
        return sellerGuid;
    }

    public String getPayCode() {
        return payCode;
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

    /**
     * Private accessor: outside code cannot read goodsName, goodsIcon or goodsNum through this
     * class and takes item data from getGoodsList instead.
     */
    private String getGoodsName() {
        return goodsName;
    }

    private String getGoodsIcon() {
        return goodsIcon;
    }

    private int getGoodsNum() {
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

    public int getPaymtManner() {
        return paymtManner;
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

    public long getReturnRedBean() {
        return returnRedBean;
    }

    public long getReturnCash() {
        return returnCash;
    }

    /**
     * Non-static inner class holding address, consignee and mobileNumb strings, each read-only and
     * possibly null.
     */
    public class OrderAddress {
        private String address;
        private String mobileNumb;
        private String consignee;

        public String getAddress() {
            return address;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getMobileNumb() {
            return mobileNumb;
        }
    }

    /**
     * Same fields as MyOrderListResult.OrderProduct but a separate type; unlike OrderDetail itself
     * it has setters, so lines in goodsList can be edited in place.
     */
    public class OrderProduct {
        private String goodsGuid;
        private String goodsIcon;
        private String goodsName;
        private int goodsNum;
        private long goodsPrice;

        public String getGoodsGuid() {
            return goodsGuid;
        }

        public void setGoodsGuid(String goodsGuid) {
            this.goodsGuid = goodsGuid;
        }

        public String getGoodsIcon() {
            return goodsIcon;
        }

        public void setGoodsIcon(String goodsIcon) {
            this.goodsIcon = goodsIcon;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public long getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(long goodsPrice) {
            this.goodsPrice = goodsPrice;
        }
    }
}
