/*
 * Paged result for one red envelope: status, page number and size, and a list of RecRecord
 * entries, each with a user's guid, avatar path, nickname, amount and create time. Only getters
 * exist, so values come from outside code; unlike ReceivesRedRecordResult.RedRecord, RecRecord
 * does not implement RedEnveItem.
 */
package com.symelix.redenvelopes.bean;

import java.util.List;

public class RedRecResult  {
    private int status;
    private int currentPage;
    private int pageSize;
    private List<RecRecord> redlpList;

    public int getStatus() {
        return status;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<RecRecord> getRedlpList() {
        return redlpList;
    }

    public class RecRecord {
        private String path;
        private String nickname;
        private String userGuid;

        private long cnyAmount;
        private String createTime;

        public RecRecord() {
        }

        public String getUserGuid() {
            return userGuid;
        }

        public String getPath() {
            return this.path;
        }

        public String getNickname() {
            return this.nickname;
        }

        public long getCnyAmount() {
            return this.cnyAmount;
        }

        public String getCreateTime() {
            return this.createTime;
        }
    }
}
