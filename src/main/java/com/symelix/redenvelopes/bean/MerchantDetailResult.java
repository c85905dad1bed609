/*
 * Merchant detail result, Serializable so it can be passed whole between components that accept
 * Serializable objects. It holds merchant identity, scores, location, contact numbers, a customer
 * contact and an image list of string maps. Two flags, coner and realAuth, are stored as strings.
 * Their getters parse them to ints and fall back to fixed defaults when parsing fails.
 */
package com.symelix.redenvelopes.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 描述：商家详情
 */
public class MerchantDetailResult implements Serializable {

    private String guid;
    private String busineIcon;
    private String busineName;
    private String shopInfo;
    private float compositeScore;
    private int evaluationQuant;
    private String coner;
    private String realAuth;
    private int businStatus; // 营业状态
    private int indusType;
    private double longitude;
    private double latitude;
    private String indusName;
    private String phoneNo;
    private String techPhoneNo;
    private String customerGuid;
    private String customerNick;
    private String customerAvatr;
    private String htmlUrl;
    /**
     * Every image entry is a string-to-string map; the keys are not defined in this class.
     */
    private ArrayList<HashMap<String, String>> imageList;

    public String getGuid() {
        return guid;
    }

    public String getBusineIcon() {
        return busineIcon;
    }

    public String getBusineName() {
        return busineName;
    }

    public String getShopInfo() {
        return shopInfo;
    }

    public float getCompositeScore() {
        return compositeScore;
    }

    public int getEvaluationQuant() {
        return evaluationQuant;
    }

    /**
     * Parses the stored string: "1" gives 1, while null or "abc" makes Integer.valueOf throw, and
     * the catch returns 2.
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

    /**
     * Parses the stored string with a fallback of 1: "2" gives 2, and a null or non-numeric value
     * gives 1.
     */
    public int getRealAuth() {
        int realAuth;

        try {
            realAuth = Integer.valueOf(this.realAuth);
        } catch (Exception e) {
            realAuth = 1;
        }

        return realAuth;
    }

    public int getIndusType() {
        return indusType;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getIndusName() {
        return indusName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getTechPhoneNo() {
        return techPhoneNo;
    }

    public String getCustomerGuid() {
        return customerGuid;
    }

    public String getCustomerNick() {
        return customerNick;
    }

    public String getCustomerAvatr() {
        return customerAvatr;
    }

    public ArrayList<HashMap<String, String>> getImageList() {
        return imageList;
    }

    public int getBusinStatus() {
        return businStatus;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }
}
