/*
 * Holds a list of ConcernBizz entries, each a business GUID with nickname, avatrPath and label,
 * readable only through getters.
 */
package com.symelix.redenvelopes.bean;

import java.util.List;

public class MyBizzConcernListResult {
    private List<ConcernBizz> list;

    public List<ConcernBizz> getList() {
        return list;
    }

    /**
     * Non-static inner class with no setters; getList may return null when nothing populated it.
     */
    public class ConcernBizz {
        private String businGuid;
        private String nickname;
        private String avatrPath;
        private String label;

        public String getBusinGuid() {
            return businGuid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatrPath() {
            return avatrPath;
        }

        public String getLabel() {
            return label;
        }
    }
}
