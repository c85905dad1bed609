/*
 * Read-only group data result: status, a guid, and two lists of User. One list holds group
 * members. The other holds record entries that add sendSms and createTime. Only sendSms can be
 * changed after filling, through its setter.
 */
package com.symelix.redenvelopes.bean;

import java.util.List;

public class GroupDataResult {

    /**
     * status : 0
     * guid : string
     * userList : [{"nickname":"string","avatrPath":"string","userGuid":"string"}]
     * userRecordList : [{"sendSms":"string","userGuid":"string","nickname":"string","avatrPath":"string","createTime":"string"}]
     */

    private int status;
    private String guid;
    private List<User> userList;
    /**
     * Both lists share the User type, whose fields combine the keys of both lists in the doc
     * comment. Fields an entry's JSON lacks stay null.
     */
    private List<User> userRecordList;

    public int getStatus() {
        return status;
    }

    public String getGuid() {
        return guid;
    }

    public List<User> getUserList() {
        return userList;
    }

    public List<User> getUserRecordList() {
        return userRecordList;
    }

    /**
     * User is a non-static inner class. Members of userList usually leave sendSms and createTime
     * null.
     */
    public class User {
        /**
         * nickname : string
         * avatrPath : string
         * userGuid : string
         * sendSms : string
         * createTime : string
         */

        private String nickname;
        private String avatrPath;
        private String userGuid;
        private String sendSms;
        private String createTime;

        public String getNickname() {
            return nickname;
        }

        public String getAvatrPath() {
            return avatrPath;
        }

        public String getUserGuid() {
            return userGuid;
        }

        public String getSendSms() {
            return sendSms;
        }

        public String getCreateTime() {
            return createTime;
        }

        /**
         * sendSms is the only User field with a setter, so it alone can be overwritten after the
         * object is filled.
         */
        public void setSendSms(String sendSms) {
            this.sendSms = sendSms;
        }
    }
}
