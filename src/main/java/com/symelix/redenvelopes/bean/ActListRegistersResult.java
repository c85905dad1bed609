/*
 * Registration list for an activity plus an authStatus value. Unlike the detail variant, each
 * entry also carries its registration-mode contents and has setters, so entries can be built or
 * edited in code.
 */
package com.symelix.redenvelopes.bean;

import java.util.List;

public class ActListRegistersResult {

    /**
     * userGuid : JHFuserGuid12717
     * createTime : 2018-10-10 10:01:23
     */

    private int authStatus;
    private List<Register> list;

    public int getAuthStatus() {
        return authStatus;
    }

    public List<Register> getList() {
        return list;
    }

    public class Register {

        private String userGuid;
        private String avatrPath;
        private String nickname;
        private String createTime;
        /**
         * Null unless populated or set through setRegisModeList; check before iterating.
         */
        private List<EnrollMethodContent> regisModeList;

        public String getUserGuid() {
            return userGuid;
        }

        public String getAvatrPath() {
            return avatrPath;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<EnrollMethodContent> getRegisModeList() {
            return regisModeList;
        }

        public void setUserGuid(String userGuid) {
            this.userGuid = userGuid;
        }

        public void setAvatrPath(String avatrPath) {
            this.avatrPath = avatrPath;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setRegisModeList(List<EnrollMethodContent> regisModeList) {
            this.regisModeList = regisModeList;
        }
    }
}
