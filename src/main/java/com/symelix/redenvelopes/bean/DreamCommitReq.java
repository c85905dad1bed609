/*
 * Request that sends a user GUID with a list of wish GUIDs, each wrapped in a P. Both top-level
 * fields have getters and setters. The list is assembled by creating P entries and passing the
 * list to setParamList.
 */
package com.symelix.redenvelopes.bean;

import java.util.List;

public class DreamCommitReq {
    /**
     * userGuid : string
     * paramList : [{"wishGuid":"string"},{"wishGuid":"string"}]
     */

    private String userGuid;
    /**
     * There is no default list. paramList stays null until setParamList is called.
     */
    private List<P> paramList;

    public String getUserGuid() {
        return userGuid;
    }

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }

    public List<P> getParamList() {
        return paramList;
    }

    public void setParamList(List<P> paramList) {
        this.paramList = paramList;
    }

    /**
     * P is a non-static inner class, so code outside it has to create one through an instance, as
     * req.new P(guid).
     */
    public class P {
        /**
         * wishGuid : string
         */

        private String wishGuid;

        /**
         * Wraps one wishGuid. Its setter can replace the value later.
         */
        public P(String wishGuid) {
            this.wishGuid = wishGuid;
        }


        public String getWishGuid() {
            return wishGuid;
        }

        public void setWishGuid(String wishGuid) {
            this.wishGuid = wishGuid;
        }
    }
}
