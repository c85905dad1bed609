/*
 * Like request naming the user, the target guid and two separate codes, type and lkbtnType.
 */
package com.symelix.redenvelopes.bean;

/**
 * 描述：点赞请求对象
 */
public class LikeBtnReq {

    private String userGuid;
    private String guid;
    private int type; // 点赞类型
    /**
     * 1：点赞广告、点赞评论或点赞评论回复
     * 2：赠送
     * 3：点赞消费者[废弃]
     * 4：点赞商品
     * 5：点赞VIP[废弃]
     * 6: 点赞问卷
     */
    private int lkbtnType;

    /**
     * Takes type and lkbtnType as separate arguments; only lkbtnType has documented values.
     */
    public LikeBtnReq(String userGuid, String guid, int type, int lkbtnType) {
        this.userGuid = userGuid;
        this.guid = guid;
        this.type = type;
        this.lkbtnType = lkbtnType;
    }
}
