/*
 * Both fields are set only by the constructor and have no getters.
 */
package com.symelix.redenvelopes.bean;

/**
 * 描述：修改头像 / 个人背景图请求对象，avatrPath 是上传到七牛后的文件key
 */
public class ModifyAvatarReq {

    private String userGuid;
    private String avatrPath;

    public ModifyAvatarReq(String userGuid, String avatrPath) {
        this.userGuid = userGuid;
        this.avatrPath = avatrPath;
    }
}
