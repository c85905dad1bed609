/*
 * Product detail: prices, a return amount and mode, a collection flag, and the owning merchant's
 * guid, name, icon and location. It also holds the score, evaluation count and coner and realAuth
 * flags, an image list of string maps, a description and a remind text. Unlike
 * MerchantDetailResult, coner and realAuth are plain ints returned as stored, with no parsing and
 * no fallback, so a missing value reads as 0. All getters are read-only.
 */
package com.symelix.redenvelopes.bean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 描述：商品详情
 */
public class MerchantProductDetail {

    private String guid;
    private String name;
    private long originalPrice; // 原价
    private long consumePrice; // 现价
    private long returnNum; // 反赠额
    private int returnMode; // 0 现金 1 积分
    private int collection; // 是否收藏
    private String busineGuid;
    private String busineName;
    private String busineIcon;
    private double longitude;
    private double latitude;
    private float compositeScore; // 评分
    private int evaluationQuant; // 评价数量
    /**
     * Read directly by getConer, so an absent value stays 0 instead of taking a fallback.
     */
    private int coner; // 角标
    private int realAuth; // 实名认证
    private ArrayList<HashMap<String, String>> imageList; // 图片列表
    private String goodsDesc;
    private String remind;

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

    public long getReturnNum() {
        return returnNum;
    }

    public int getReturnMode() {
        return returnMode;
    }

    public String getBusineGuid() {
        return busineGuid;
    }

    public String getBusineIcon() {
        return busineIcon;
    }

    public String getBusineName() {
        return busineName;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public float getCompositeScore() {
        return compositeScore;
    }

    public int getEvaluationQuant() {
        return evaluationQuant;
    }

    public int getConer() {
        return coner;
    }

    public int getCollection() {
        return collection;
    }

    public int getRealAuth() {
        return realAuth;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getRemind() {
        return remind;
    }

    public ArrayList<HashMap<String, String>> getImageList() {
        return imageList;
    }
}
