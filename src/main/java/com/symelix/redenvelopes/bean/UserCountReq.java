/*
 * Request for adding or removing a favourite, where status 1 saves and 0 cancels. The target is a
 * business in an experience or consumption scene, of red-envelope or merchant kind.
 */
package com.symelix.redenvelopes.bean;

public class UserCountReq {
    private String userGuid;
    private String businessGuid;// 业务GUID
    private int businessType;// 业务类型： 1 体验场景， 2 消费场景
    private int sceneType;// 场景类型： 1 红包， 2 商家
    private int status;// 状态： 0 取消收藏， 1 收藏

    public UserCountReq(String userGuid, String businessGuid, int businessType, int sceneType, int status) {
        this.userGuid = userGuid;
        this.businessGuid = businessGuid;
        this.businessType = businessType;
        this.sceneType = sceneType;
        this.status = status;
    }
}
