/*
 * Carries the data for releasing an activity: author, title and content, start and end time
 * strings, an industry reference, a location (city code, position text, coordinates and address),
 * a registration cost, and image and registration-mode lists. The constructor fills all of these.
 * The three promotion fields are set afterwards through setters and stay 0 if a caller skips them.
 * Only the promotion budget can be read back from the class.
 */
package com.symelix.redenvelopes.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class ReleaseActivityReq implements Serializable{
    private String userGuid;
    private String title;
    private String content;
    private String startTime;
    private String endTime;
    private String reIndusInfoGuid;
    private String cityCode;
    private String position;
    private double longitude;
    private double latitude;
    private String address;
    private long regisCost;
    /**
     * The list reference is stored as passed, so later changes to the caller's list show through
     * this object.
     */
    private ArrayList<KeyValueBean> imageList;
    /**
     * Each map is one registration mode as string key/value pairs, also stored by reference.
     */
    private ArrayList<HashMap<String, String>> regisModeList;
    /**
     * Left at 0 unless setPromotType is called after construction.
     */
    private int promotType;
    private long promotBudgeAmount;
    private long promotSetPrice;

    public ReleaseActivityReq(String userGuid, String title, String content, String startTime, String endTime, String reIndusInfoGuid, String cityCode, String position, double longitude, double latitude, String address, long regisCost, ArrayList<KeyValueBean> imageList, ArrayList<HashMap<String, String>> regisModeList) {
        this.userGuid = userGuid;
        this.title = title;
        this.content = content;
        this.startTime = startTime;
        this.endTime = endTime;
        this.reIndusInfoGuid = reIndusInfoGuid;
        this.cityCode = cityCode;
        this.position = position;
        this.longitude = longitude;
        this.latitude = latitude;
        this.address = address;
        this.regisCost = regisCost;
        this.imageList = imageList;
        this.regisModeList = regisModeList;
    }

    public void setPromotBudgeAmount(long promotBudgeAmount) {
        this.promotBudgeAmount = promotBudgeAmount;
    }

    public void setPromotType(int promotType) {
        this.promotType = promotType;
    }

    public void setPromotSetPrice(long promotSetPrice) {
        this.promotSetPrice = promotSetPrice;
    }

    public long getPromotBudgeAmount() {
        return promotBudgeAmount;
    }
}
