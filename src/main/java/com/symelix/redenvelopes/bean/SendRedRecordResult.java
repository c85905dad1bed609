/*
 * Holds a page of the user's red-envelope sending records with a status, a cumulative issued
 * amount and paging numbers. Each RedRecord adapts itself to RedEnveItem: nickname as the person,
 * property name as the title, create time as the time, path as the avatar, and the total as a
 * negative yuan string built with CommonUtils.centToYuan.
 */
package com.symelix.redenvelopes.bean;

import com.symelix.redenvelopes.utils.CommonUtils;

import java.util.List;

public class SendRedRecordResult {
    private int status; //   状态：0 失败，1 成功
    private long cnyIssueAmount; //   人民币场累计通过审核发布金额， 精确到分： 100， 精确到元： 1
    private int currentPage; //   当前页码
    private int pageSize; //    分页条数

    public int getStatus() {
        return status;
    }

    public long getCnyIssueAmount() {
        return cnyIssueAmount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * No default is assigned, so getRedlpList returns null until the field is populated.
     */
    private List<RedRecord> redlpList;

    public List<RedRecord> getRedlpList() {
        return redlpList;
    }

    /**
     * Non-static inner class, so each record is tied to an enclosing SendRedRecordResult instance.
     */
    public class RedRecord implements RedEnveItem{
        private String guid; //    平台 GUID
        private String path; //    头像路径
        private String nickname; //    昵称
        private String propertyName; //    场点属性名称
        private long cnyTotalAmount; //    人民币总金额, 精确到分
        private String createTime; //    发放时间

        public String getGuid() {
            return guid;
        }

        public String getPath() {
            return path;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public long getCnyTotalAmount() {
            return cnyTotalAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        @Override
        public String getPersonName() {
            return getNickname();
        }

        @Override
        public String getTitle() {
            return getPropertyName();
        }

        @Override
        public String getTime() {
            return getCreateTime();
        }


        /**
         * The amount is in cents, and the result is "-" followed by the converted text, e.g. for
         * 1250 cents it is "-" plus centToYuan(1250).
         */
        @Override
        public String getMoney() {
            return "-"+ CommonUtils.centToYuan(cnyTotalAmount);
        }

        @Override
        public String getAvatar() {
            return path;
        }
    }
}
