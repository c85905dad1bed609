/*
 * Request for posting a scored comment on a business item tied to an order, with anonymity and
 * city flags. Images are optional: they are added through setImageList and stay null otherwise.
 */
package com.symelix.redenvelopes.bean;

import java.util.ArrayList;

public class AddCommentReq {

    private int anonymousStatus;
    private int cityStatus;
    private int businessType;
    private String businessGuid;
    private String orderGuid;
    private int score;
    private String content;
    private ArrayList<KeyValueBean> imageList;

    public AddCommentReq(int anonymousStatus, int cityStatus, int businessType, String businessGuid, String orderGuid, int score, String content) {
        this.anonymousStatus = anonymousStatus;
        this.cityStatus = cityStatus;
        this.businessType = businessType;
        this.businessGuid = businessGuid;
        this.orderGuid = orderGuid;
        this.score = score;
        this.content = content;
    }

    public void setImageList(ArrayList<KeyValueBean> imageList) {
        this.imageList = imageList;
    }
}
