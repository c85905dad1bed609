/*
 * Read-only commission result: status, a uvPrice string, a userNum count, the promoter's guid,
 * nickname and avatar, and budget and remaining amounts as longs. It also holds a list of
 * ShareUser entries. No value is computed here, and every getter returns its field as filled.
 */
package com.symelix.redenvelopes.bean;

import java.util.ArrayList;

public class EarnCommissionResult {

    /**
     * status : 0
     * uvPrice : string
     * userNum : 0
     * guid : string
     * nickname : string
     * avatrPath : string
     * promotBudgeAmount : 0
     * promotSurplAmount : 0
     * userList : [{"guid":"string","nickname":"string","avatrPath":"string","uv":0,"pay":0}]
     */

    private int status;
    /**
     * uvPrice is kept as a string, while the budget amounts are longs. Callers must parse it
     * themselves.
     */
    private String uvPrice;
    /**
     * userNum is a separate count. Nothing here ties it to the size of userList.
     */
    private int userNum;
    private String guid;
    private String nickname;
    private String avatrPath;
    private long promotBudgeAmount;
    private long promotSurplAmount;
    /**
     * Declared as ArrayList rather than List. It is null when never filled.
     */
    private ArrayList<ShareUser> userList;

    public String getUvPrice() {
        return uvPrice;
    }

    public int getStatus() {
        return status;
    }

    public int getUserNum() {
        return userNum;
    }

    public String getGuid() {
        return guid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatrPath() {
        return avatrPath;
    }

    public long getPromotBudgeAmount() {
        return promotBudgeAmount;
    }

    public long getPromotSurplAmount() {
        return promotSurplAmount;
    }

    public ArrayList<ShareUser> getUserList() {
        return userList;
    }

    /**
     * ShareUser is a non-static inner class holding one user's guid, nickname, avatar and two long
     * counters, uv and pay.
     */
    public class ShareUser {
        /**
         * guid : string
         * nickname : string
         * avatrPath : string
         * uv : 0
         * pay : 0
         */

        private String guid;
        private String nickname;
        private String avatrPath;
        /**
         * uv and pay are longs returned as stored, with no conversion.
         */
        private long uv;
        private long pay;

        public String getGuid() {
            return guid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatrPath() {
            return avatrPath;
        }

        public long getPay() {
            return pay;
        }

        public long getUv() {
            return uv;
        }
    }
}
