/*
 * Read-only result for a page of bills: a status code, the page echo (currentPage and pageSize)
 * and a list of Bill entries. The @SerializedName import marks it for Gson, which fills private
 * fields by name. Every field except one takes its name straight from the JSON key.
 */
package com.symelix.redenvelopes.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BillListResult {

    /**
     * status : 0
     * currentPage : 0
     * pageSize : 0
     * billList : [{"billGuid":"string","userGuid":"string","cnyTranstnAmount":0,"path":"string","name":"string","transtnTypeName":"string","revnuExpndType":0,"create_time":"string"}]
     */

    private int status;
    private int currentPage;
    private int pageSize;
    /**
     * The list is null, not empty, when it is never filled. Callers should check it before they
     * iterate.
     */
    private List<Bill> billList;

    public int getStatus() {
        return status;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<Bill> getBillList() {
        return billList;
    }

    /**
     * Bill is a non-static inner class, so creating one in code needs an enclosing BillListResult
     * instance. Its fields mirror one element of billList in the doc comment.
     */
    public class Bill {
        /**
         * billGuid : string
         * userGuid : string
         * cnyTranstnAmount : 0
         * path : string
         * name : string
         * transtnTypeName : string
         * revnuExpndType : 0
         * create_time : string
         */

        private String billGuid;
        private String userGuid;
        /**
         * The amount is held as a long. This class applies no unit conversion or sign handling.
         */
        private long cnyTranstnAmount;
        private String path;
        private String name;
        private String transtnTypeName;
        private int revnuExpndType;
        /**
         * Gson maps the JSON key create_time onto the camel-case field, so the field can be
         * renamed freely. Changing the annotation value would stop that key from being read.
         */
        @SerializedName("create_time")
        private String createTime;

        public String getUserGuid() {
            return userGuid;
        }

        public String getBillGuid() {
            return billGuid;
        }

        public int getRevnuExpndType() {
            return revnuExpndType;
        }

        public String getPath() {
            return path;
        }

        public String getName() {
            return name;
        }

        public String getTranstnTypeName() {
            return transtnTypeName;
        }

        public long getCnyTranstnAmount() {
            return cnyTranstnAmount;
        }

        /**
         * The getter keeps the underscore name of the JSON key even though it returns the field
         * createTime.
         */
        public String getCreate_time() {
            return createTime;
        }
    }
}
