/*
 * Local cache row linking an IM id to a display name and avatar; extending LitePalSupport makes
 * each instance savable and queryable through LitePal, with the three fields as columns.
 */
package com.symelix.redenvelopes.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 描述：环信id对应的昵称和头像（本地数据库）
 */
public class IMUserInfo extends LitePalSupport {

    private String cid;
    private String name;
    private String avatar;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
