/*
 * Pairs a user GUID with a nickname string; the constructor sets both and there are no getters.
 */
package com.symelix.redenvelopes.bean;

public class ModifyNicknameReq {
    private String userGuid;
    private String nickname;

    public ModifyNicknameReq(String userGuid, String nickname) {
        this.userGuid = userGuid;
        this.nickname = nickname;
    }
}
