/*
 * Merchant home page info. It covers identity, address and coordinates, contact numbers, shop text
 * and images, scoring, deposit, business hours, delivery and counts, plus a customer contact. Both
 * status and coner are stored as strings. The full constructor converts its int arguments with
 * String.valueOf, and getStatus and getConer parse them back. So a value of 3 passed to the
 * constructor comes back as 3. An unparsable or null value falls back to 1 for status and 2 for
 * coner.
 */
package com.symelix.redenvelopes.bean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 描述：商家主页，信息部分数据
 */
public class MerchantInfoResult {

    private String guid;
    /**
     * Kept as a String and read through getStatus, which parses it; do not read it directly as a
     * number.
     */
    private String status;
    private String bkimgPath;
    private String busineName;
    private String addres;
    private double longitude;
    private double latitude;
    private String phoneNo;
    private String techPhoneNo;
    private String shopInfo;
    private ArrayList<HashMap<String, String>> imageList;
    // scoreStatus 商家是否显示评分，1表示不显示，2表示显示
    private int scoreStatus;
    /**
     * Held as a String here; no parsing is done on it.
     */
    private String compositeScore;
    private long deposit; // (先服务，后付款)，人均消费
    private String indusName;
    private String businessHours;
    private String deliveryMode;
    private String advanceDesc;
    private long dynamicQuant;
    private long goodsQuant;
    private long evaluationQuant;
    private long fansQuant;
    private String customerGuid;
    private String customerNick;
    private String customerAvatr;
    private String coner; // 是否可申领角标，1可以申领，2不可以申领

    /**
     * Leaves every field at its default; status and coner are then null, so their getters return 1
     * and 2.
     */
    public MerchantInfoResult() {
    }

    /**
     * Argument order follows the field order; status and coner are taken as ints and stored as
     * their decimal strings.
     */
    public MerchantInfoResult(String guid, int status, String bkimgPath, String busineName, String addres, double longitude, double latitude, String phoneNo, String techPhoneNo, String shopInfo, ArrayList<HashMap<String, String>> imageList, int scoreStatus, String compositeScore, long deposit, String indusName, String businessHours, String deliveryMode, String advanceDesc, long dynamicQuant, long goodsQuant, long evaluationQuant, long fansQuant, String customerGuid, String customerNick, String customerAvatr, int coner) {
        this.guid = guid;
        this.status = String.valueOf(status);
        this.bkimgPath = bkimgPath;
        this.busineName = busineName;
        this.addres = addres;
        this.longitude = longitude;
        this.latitude = latitude;
        this.phoneNo = phoneNo;
        this.techPhoneNo = techPhoneNo;
        this.shopInfo = shopInfo;
        this.imageList = imageList;
        this.scoreStatus = scoreStatus;
        this.compositeScore = compositeScore;
        this.deposit = deposit;
        this.indusName = indusName;
        this.businessHours = businessHours;
        this.deliveryMode = deliveryMode;
        this.advanceDesc = advanceDesc;
        this.dynamicQuant = dynamicQuant;
        this.goodsQuant = goodsQuant;
        this.evaluationQuant = evaluationQuant;
        this.fansQuant = fansQuant;
        this.customerGuid = customerGuid;
        this.customerNick = customerNick;
        this.customerAvatr = customerAvatr;
        this.coner = String.valueOf(coner);
    }

    public String getCustomerNick() {
        return customerNick;
    }

    public String getCustomerAvatr() {
        return customerAvatr;
    }

    /**
     * Parses the coner string; "1" gives 1, and null or non-numeric text falls back to 2.
     */
    public int getConer() {
        int coner;

        try {
            coner = Integer.valueOf(this.coner);
        } catch (Exception e) {
            coner = 2;
        }

        return coner;
    }

    public String getGuid() {
        return guid;
    }

    /**
     * Parses the status string; "3" gives 3, and null or non-numeric text falls back to 1.
     */
    public int getStatus() {
        int status;

        try {
            status = Integer.valueOf(this.status);
        } catch (Exception e) {
            status = 1;
        }

        return status;
    }

    public String getBkimgPath() {
        return bkimgPath;
    }

    public String getBusineName() {
        return busineName;
    }

    public String getAddres() {
        return addres;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getTechPhoneNo() {
        return techPhoneNo;
    }

    public String getShopInfo() {
        return shopInfo;
    }

    public ArrayList<HashMap<String, String>> getImageList() {
        return imageList;
    }

    public int getScoreStatus() {
        return scoreStatus;
    }

    public String getCompositeScore() {
        return compositeScore;
    }

    public long getDeposit() {
        return deposit;
    }

    public String getIndusName() {
        return indusName;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    public String getAdvanceDesc() {
        return advanceDesc;
    }

    public long getDynamicQuant() {
        return dynamicQuant;
    }

    public long getGoodsQuant() {
        return goodsQuant;
    }

    public long getEvaluationQuant() {
        return evaluationQuant;
    }

    public long getFansQuant() {
        return fansQuant;
    }

    public String getCustomerGuid() {
        return customerGuid;
    }
}
