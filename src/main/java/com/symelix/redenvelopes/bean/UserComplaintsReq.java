/*
 * Request for filing a complaint about a business, the platform or an order, with cause,
 * description and images, all set by the constructor.
 */
package com.symelix.redenvelopes.bean;

import java.util.List;

public class UserComplaintsReq {

    private String userGuid;
    private String businessGuid; //     业务GUID
    /**
     * Boxed Integer, so a caller can pass null here, which the primitive type field could not
     * take.
     */
    private Integer businessType; //     业务类型： 1 体验场， 2 消费场
    private int type; //     投诉类型：  1 商家， 2 平台 3 订单
    private String cause; //     投诉原因
    private String detailedDesc; //     详细描述
    private List<KeyValueBean> imageParamList; //     图片集合， K=图片，V=图片路径

    public UserComplaintsReq(String userGuid, String businessGuid, Integer businessType, int type, String cause, String detailedDesc, List<KeyValueBean> imageParamList) {
        this.userGuid = userGuid;
        this.businessGuid = businessGuid;
        this.businessType = businessType;
        this.type = type;
        this.cause = cause;
        this.detailedDesc = detailedDesc;
        this.imageParamList = imageParamList;
    }
}
