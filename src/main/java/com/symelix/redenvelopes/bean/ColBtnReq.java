/*
 * Request carrying userGuid, a target guid, an int type and an int coltnType. All four are set
 * once in the constructor.
 */
package com.symelix.redenvelopes.bean;

public class ColBtnReq {
    /**
     * userGuid : string
     * guid : string
     * type : 0
     * coltnType : 0
     */

    private String userGuid;
    private String guid;
    private int type;
    private int coltnType;

    public ColBtnReq(String userGuid, String guid, int type, int coltnType) {
        this.userGuid = userGuid;
        this.guid = guid;
        this.type = type;
        this.coltnType = coltnType;
    }
}
