/*
 * Result for an inviter's list of friends who opened red envelopes. It holds the envelope's guid,
 * its creation time, open and cash amounts, a system open count, a claim status and the list of
 * friend entries. Each User entry carries its own guid, nickname, avatar path, open amount and
 * status. All values are read-only through getters.
 */
package com.symelix.redenvelopes.bean;

import java.util.List;

/**
 * 描述：邀请人好友开红包列表返回
 */
public class InviterFriendsData {

    private String guid;
    private String createTime;
    private long openAmount;
    private long cashAmount;
    private int sysOpenNum;
    private int status; // 是否领取刺激红包 1已领取 2邀请人领取 3被邀请人尚未领取
    private List<User> list;

    public int getStatus() {
        return status;
    }

    public String getGuid() {
        return guid;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getOpenAmount() {
        return openAmount;
    }

    public long getCashAmount() {
        return cashAmount;
    }

    public int getSysOpenNum() {
        return sysOpenNum;
    }

    public List<User> getList() {
        return list;
    }

    /**
     * Non-static inner class for one friend entry; its status is separate from the outer claim
     * status, and its meaning is not defined here.
     */
    public class User {

        private String userGuid;
        private String createTime;
        private String nickname;
        private String avatrPath;
        private long openAmount;
        private int status;

        public int getStatus() {
            return status;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatrPath() {
            return avatrPath;
        }

        public long getOpenAmount() {
            return openAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUserGuid() {
            return userGuid;
        }

    }

}
