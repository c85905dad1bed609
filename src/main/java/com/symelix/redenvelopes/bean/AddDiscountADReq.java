/*
 * Serializable request for creating a promoted ad. The constructor sets the poster, industry,
 * text, images and link. Budget, promotion type and set price come through setters and remain 0
 * until those setters are called.
 */
package com.symelix.redenvelopes.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class AddDiscountADReq implements Serializable {

    private String userGuid;
    private String indusGuid;
    private long promotBudgeAmount;
    private int promotType;
    private long promotSetPrice;
    private String title;
    private String content;
    private ArrayList<KeyValueBean> imageParamList;
    private String link;

    public AddDiscountADReq(String userGuid, String indusGuid, String title, String content, ArrayList<KeyValueBean> imageParamList, String link) {
        this.userGuid = userGuid;
        this.indusGuid = indusGuid;
        this.title = title;
        this.content = content;
        this.imageParamList = imageParamList;
        this.link = link;
    }

    public void setPromotBudgeAmount(long promotBudgeAmount) {
        this.promotBudgeAmount = promotBudgeAmount;
    }

    /**
     * The only getter here, letting callers read the budget back after setting it.
     */
    public long getPromotBudgeAmount() {
        return promotBudgeAmount;
    }

    public void setPromotType(int promotType) {
        this.promotType = promotType;
    }

    public void setPromotSetPrice(long promotSetPrice) {
        this.promotSetPrice = promotSetPrice;
    }
}
