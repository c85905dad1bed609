/*
 * Share response with getters only; link and trasmUserGuid come from the body and are never
 * changed here.
 */
package com.symelix.redenvelopes.bean;

/**
 * 描述：分享内容
 * status：1 成功；link 是分享链接（生成二维码用），trasmUserGuid 是本次转发的标识
 */
public class ShareBodyResult {
    private int status;
    private String link;
    private String trasmUserGuid;

    public int getStatus() {
        return status;
    }

    public String getLink() {
        return link;
    }

    public String getTrasmUserGuid() {
        return trasmUserGuid;
    }
}
