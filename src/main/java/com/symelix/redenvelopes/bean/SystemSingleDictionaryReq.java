/*
 * Request for one dictionary parameter, by user guid and the parameter's guid.
 */
package com.symelix.redenvelopes.bean;

public class SystemSingleDictionaryReq {
    private String userGuid; //     用户GUID
    private String guid; //     参数 GUID

    public SystemSingleDictionaryReq(String userGuid, String guid) {
        this.userGuid = userGuid;
        this.guid = guid;
    }
}
