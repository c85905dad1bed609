/*
 * Holds a list of ConcernPerson entries, each a user GUID with nickname, avatrPath and signature,
 * readable only through getters.
 */
package com.symelix.redenvelopes.bean;

import java.util.List;

public class MyConcernListResult {
    private List<ConcernPerson> list;

    public List<ConcernPerson> getList() {
        return list;
    }

    /**
     * Non-static inner class without setters; fields stay null unless filled reflectively, and
     * getList itself may return null.
     */
    public class ConcernPerson {
        private String userGuid;
        private String nickname;
        private String avatrPath;
        private String signature;

        public String getUserGuid() {
            return userGuid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatrPath() {
            return avatrPath;
        }

        public String getSignature() {
            return signature;
        }
    }
}
