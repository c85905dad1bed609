/*
 * Read-only list of Register entries, each carrying a user's guid, avatar path, nickname, buy
 * quantity and prize status. Nothing here assigns a field, so all values come from outside code
 * writing the private fields; Register is a non-static inner class.
 */
package com.symelix.redenvelopes.bean;

import java.util.List;

public class RaffleRegisterListResult {
    private List<Register> list;

    public List<Register> getList() {
        return list;
    }

    public class Register {
        private String userGuid;
        private String avatrPath;
        private String nickname;
        /**
         * Both times stay as raw strings; no parsing or ordering happens here.
         */
        private String createTime;
        private String modifyTime;

        private int buyQuant;
        private int prizeStatus;

        public Register() {
        }

        public String getUserGuid() {
            return this.userGuid;
        }

        public String getNickname() {
            return this.nickname;
        }

        public String getAvatrPath() {
            return this.avatrPath;
        }

        public int getBuyQuant() {
            return this.buyQuant;
        }

        public int getPrizeStatus() {
            return this.prizeStatus;
        }

        public String getModifyTime() {
            return this.modifyTime;
        }

        public String getCreateTime() {
            return this.createTime;
        }
    }
}
