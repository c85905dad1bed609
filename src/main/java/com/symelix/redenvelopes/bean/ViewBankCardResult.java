/*
 * Response for one page of a user's bank cards: a status, the page number and size, and the Card
 * entries. All of these are read through getters only.
 */
package com.symelix.redenvelopes.bean;

import java.io.Serializable;
import java.util.List;

public class ViewBankCardResult {
    /**
     * 状态:1成功获取，2未获取
     */
    private int status;


    /**
     * Page number and size as returned with this list.
     */
    private int currentPage;
    private int pageSize;

    private List<Card> list;

    public int getStatus() {
        return status;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<Card> getList() {
        return list;
    }

    /**
     * One card entry with its guid, bank logo path, bank name, card number and type name. It
     * implements Serializable, and getters are its only access.
     */
    public class Card implements Serializable {
        /**
         * 银行卡guid
         */
        private String guid;
        /**
         * 银行logo
         */
        private String path;
        /**
         * 银行名称
         */
        private String name;
        /**
         * 卡号
         */
        private String cardNumb;
        /**
         * 银行卡类型
         */
        private String typeName;

        public String getGuid() {
            return guid;
        }

        public String getPath() {
            return path;
        }

        public String getName() {
            return name;
        }

        public String getCardNumb() {
            return cardNumb;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
