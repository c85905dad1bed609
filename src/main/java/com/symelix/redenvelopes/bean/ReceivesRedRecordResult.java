/*
 * Paged result of received red-envelope records, with a status and a total received amount. Each
 * RedRecord implements RedEnveItem, so code written against that interface can show these records:
 * person name from nickname, title from propertyName, time from createTime, avatar from path, and
 * money from cnyAmount. Only getters exist, so fields are filled from outside.
 */
package com.symelix.redenvelopes.bean;

import com.symelix.redenvelopes.utils.CommonUtils;

import java.util.List;

public class ReceivesRedRecordResult {
    private int currentPage;
    private int pageSize;
    private int status;
    private long cnyRecivAmount;
    private List<RedRecord> redlpList;

    public int getStatus() {
        return status;
    }

    public long getCnyRecivAmount() {
        return cnyRecivAmount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<RedRecord> getRedlpList() {
        return redlpList;
    }

    public class RedRecord implements RedEnveItem {
        private String redlpGuid;
        private String userGuid;
        private String nickname;
        private String path;
        private long cnyAmount;
        private String propertyName;
        private String createTime;

        public RedRecord() {
        }

        public String getUserGuid() {
            return this.userGuid;
        }

        public String getRedlpGuid() {
            return this.redlpGuid;
        }

        public String getPath() {
            return this.path;
        }

        public String getNickname() {
            return this.nickname;
        }

        public String getPropertyName() {
            return this.propertyName;
        }

        public long getCnyAmount() {
            return this.cnyAmount;
        }

        public String getCreateTime() {
            return this.createTime;
        }

        @Override
        public String getPersonName() {
            return nickname;
        }

        @Override
        public String getTitle() {
            return propertyName;
        }

        @Override
        public String getTime() {
            return createTime;
        }

        /**
         * Builds its text as a plus sign followed by whatever CommonUtils.centToYuan returns for
         * cnyAmount; the sign is prepended for every amount, including 0.
         */
        @Override
        public String getMoney() {
            return  "+" + CommonUtils.centToYuan(cnyAmount);
        }

        @Override
        public String getAvatar() {
            return path;
        }
    }
}
