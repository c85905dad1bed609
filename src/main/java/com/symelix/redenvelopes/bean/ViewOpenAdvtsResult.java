/*
 * Response with a status, a user's avatar path, nickname, grade and signature, and a list of Type
 * entries. Each entry carries a guid, a price, a numeric type and its display name, and all values
 * are read-only through getters.
 */
package com.symelix.redenvelopes.bean;

import java.util.List;

public class ViewOpenAdvtsResult {

    private int status;

    private String avatrPath;
    private String nickname;
    private String grade;
    private String signature;

    private List<Type> list;

    public int getStatus() {
        return status;
    }

    public String getAvatrPath() {
        return avatrPath;
    }

    public String getNickname() {
        return nickname;
    }

    public String getGrade() {
        return grade;
    }

    public String getSignature() {
        return signature;
    }

    public List<Type> getList() {
        return list;
    }

    public class Type {
        private String guid;
        /**
         * The price is a long here, while ViewADResult.Adv keeps its price as a String.
         */
        private long cnyPrice;
        private int type;
        private String typeName;

        public String getGuid() {
            return guid;
        }

        public long getCnyPrice() {
            return cnyPrice;
        }

        public int getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
