/*
 * LitePal-persisted row linking a cid to a guid; both are plain get/set properties, and storage is
 * inherited from LitePalSupport.
 */
package com.symelix.redenvelopes.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 描述：绑定IMid和userId
 */
public class IMAndUserIdMap extends LitePalSupport {

    private String cid;
    private String guid;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

}
