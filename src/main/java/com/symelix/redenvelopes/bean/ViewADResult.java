/*
 * Holds one page of ads returned for a listing request: a status and a list of Adv entries. Each
 * Adv exposes its fields through getters, and a few getters reshape raw values. The release time
 * is reparsed into a localized date, the promotion amount string is parsed to a long, and the
 * advertiser guid falls back to the user guid. Two static date formats in the outer class are
 * shared by every Adv.
 */
package com.symelix.redenvelopes.bean;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class ViewADResult {

    /**
     * Parses relsTime as received, in the pattern year-month-day hour:minute:second. It is static,
     * so one instance serves every Adv.
     */
    static SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    /**
     * 0失败，1成功，2无数据
     */
    private int status;

    /**
     * Output pattern for getRelsTime: year, month and day with Chinese unit characters, followed
     * by the weekday name, formatted in Locale.CHINA.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 EE", Locale.CHINA);

    private List<Adv> list;

    public List<Adv> getList() {
        return list;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Non-static inner class, so each Adv instance is tied to an enclosing ViewADResult. Only
     * check, support, supportNum, collection and collectionNum have setters; every other field is
     * read-only once filled.
     */
    public class Adv {
        /**
         * 广告标题
         */
        private String title;
        /**
         * 0：代发文章；
         * 1：代拍产品
         */
        private int type;

        /**
         * 广告人唯一码
         */
        private String adverUserGuid;

        /**
         * 内容，H5
         */
        private String content;

        /**
         * 文件路径
         */
        private String filePath;

        /**
         * 链接
         */
        private String link;

        /**
         * 人民币 元
         */
        private String cnyPrice;

        /**
         * 推广总额
         */
        private String promotSurplAmount;

        /**
         * 邮费
         */
        private String cnyPostage;

        /**
         * 交易方式1线上，2线下
         */
        private String transtnManner;

        /**
         * 期望折扣
         */
        private String expect;

        /**
         * 用户昵称
         */
        private String nickname;

        /**
         * 用户guid
         */
        private String guid;

        /**
         * 头像路径
         */
        private String avatrPath;

        /**
         * 发布记录Guid
         */
        private String userGuid;

        /**
         * 看的次数
         */
        private int browseNum;

        /**
         * 分享人数
         */
        private int shareNum;

        /**
         * 点赞人数
         */
        private int supportNum;

        /**
         * 1点赞，0未点赞
         */
        private int support;

        /**
         * 1收藏，0未收藏
         */
        private int collection;

        /**
         * 收藏数
         */
        private int collectionNum;

        /**
         * 发布时间
         */
        private String relsTime;

        /**
         * 业务类型:(1代表转发,2代表代拍)
         */
        private int businessType;

        /**
         * 选中状态
         */
        private boolean check;

        /**
         * 添加时间
         */
        private long time = 0;

        public int getBrowseNum() {
            return browseNum;
        }

        public int getSupportNum() {
            return supportNum;
        }

        public void setSupportNum(int supportNum) {
            this.supportNum = supportNum;
        }

        public int getShareNum() {
            return shareNum;
        }

        public int getCollectionNum() {
            return collectionNum;
        }

        public void setCollectionNum(int collectionNum) {
            this.collectionNum = collectionNum;
        }

        public int getSupport() {
            return support;
        }

        /**
         * Stores the value as given; the field note expects 1 for liked and 0 for not, but nothing
         * checks it.
         */
        public void setSupport(int support) {
            this.support = support;
        }

        public int getCollection() {
            return collection;
        }

        public void setCollection(int collection) {
            this.collection = collection;
        }

        public int getBusinessType() {
            return businessType;
        }

        /**
         * Returns guid when adverUserGuid is null or empty. For example, with no adverUserGuid and
         * a guid of g1, the result is g1.
         */
        public String getAdverUserGuid() {
            return TextUtils.isEmpty(adverUserGuid)?guid:adverUserGuid;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getCnyPrice() {
            return cnyPrice;
        }

        /**
         * Parses the raw time with formatter and reformats it with sdf, which turns a
         * year-month-day hour:minute:second string into a date with the weekday. If parsing
         * throws, for example for a differently shaped value, the raw relsTime is returned
         * unchanged.
         */
        public String getRelsTime() {
            try {
                return sdf.format(formatter.parse(relsTime));
            } catch (Exception e) {
                return relsTime;
            }
        }

        public String getFilePath() {
            return filePath;
        }

        public String getLink() {
            return link;
        }

        public String getUserGuid() {
            return userGuid;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getCnyPostage() {
            return cnyPostage;
        }

        public String getTranstnManner() {
            return transtnManner;
        }

        public String getNickname() {
            return nickname;
        }

        public String getGuid() {
            return guid;
        }

        public String getAvatrPath() {
            return avatrPath;
        }

        /**
         * Parses the stored string as a whole number, and any parse failure yields 0. For example,
         * "300" gives 300, while "12.5" or null gives 0.
         */
        public long getPromotSurplAmount() {
            try {
                return Long.parseLong(promotSurplAmount);
            } catch (Exception e) {
                return 0;
            }
        }

        public String getExpect() {
            return expect;
        }
    }
}
