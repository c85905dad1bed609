/*
 * Response listing users registered for an activity, each with guid, avatar path, nickname and
 * creation time; getters only, so values come from whatever fills the private fields.
 */
package com.symelix.redenvelopes.bean;

import java.util.List;

public class ActDetailsRegistersResult {

    /**
     * userGuid : JHFuserGuid12717
     * createTime : 2018-10-10 10:01:23
     */

    private List<Register> list;

    public List<Register> getList() {
        return list;
    }

    /**
     * Non-static inner class, so instances exist only through an enclosing result.
     */
    public class Register {

        private String userGuid;
        private String avatrPath;
        private String nickname;
        private String createTime;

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
    }

}
