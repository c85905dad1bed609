/*
 * Request for the dictionary entries under a parent node, identified by the user and the parent's
 * guid.
 */
package com.symelix.redenvelopes.bean;

public class SystemDictionaryReq {
    private String userGuid; //     用户GUID
    private String parentid; //     父节点 GUID

    public SystemDictionaryReq(String userGuid, String parentid) {
        this.userGuid = userGuid;
        this.parentid = parentid;
    }
}
