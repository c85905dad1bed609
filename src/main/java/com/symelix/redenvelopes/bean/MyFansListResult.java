/*
 * Holds a list of Fan entries, each a user GUID with nickname, avatrPath, signature and an int
 * coner. Apart from coner, every field is read-only.
 */
package com.symelix.redenvelopes.bean;

import java.util.List;

public class MyFansListResult {
    private List<Fan> list;

    public List<Fan> getList() {
        return list;
    }

    /**
     * Non-static inner class; creating one directly needs an enclosing MyFansListResult.
     */
    public class Fan {
        private String userGuid;
        private String nickname;
        private String avatrPath;
        private String signature;
        private int coner;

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

        public int getConer() {
            return coner;
        }

        /**
         * Lets callers overwrite coner on an item already in the list, since getList hands back
         * the stored objects rather than copies.
         */
        public void setConer(int coner) {
            this.coner = coner;
        }
    }
}
