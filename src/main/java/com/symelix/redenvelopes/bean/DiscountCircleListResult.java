/*
 * Read-only list result for discount circle entries: a status code and a list of DiscountCircleAD.
 * Each entry holds profile fields, post fields and counters. Most counters arrive as strings and
 * are turned into ints by getters that fall back to 0. The two promot amounts are longs, though
 * the doc comment lists them as strings.
 */
package com.symelix.redenvelopes.bean;

import java.util.List;

public class DiscountCircleListResult {

    /**
     * status : 0
     * list : [{"guid":"string","userGuid":"string","avatrPath":"string","nickname":"string","occupation":"string","signature":"string","introduction":"string","adverGuid":"string","title":"string","content":"string","link":"string","promotBudgeAmount":"string","promotSurplAmount":"string","browseNum":"string","collection":"string","collectionNum":"string","support":"string","supportNum":"string","shareNum":"string","createStatus":0,"createGuid":"string"}]
     */

    private int status;
    /**
     * Null, not empty, when the list is never filled.
     */
    private List<DiscountCircleAD> list;

    public int getStatus() {
        return status;
    }

    public List<DiscountCircleAD> getList() {
        return list;
    }

    /**
     * DiscountCircleAD is a non-static inner class. Its getters either return fields as they are
     * or, for counts, parse them with a 0 fallback.
     */
    public class DiscountCircleAD {
        /**
         * guid  原本发币ID
         * userGuid : string
         * avatrPath : string
         * nickname : string
         * occupation : string
         * signature : string
         * introduction : string
         * adverGuid : string
         * title : string
         * content : string
         * link : string
         * promotBudgeAmount : string
         * promotSurplAmount : string
         * browseNum : string
         * collection : string
         * collectionNum : string
         * support : string
         * supportNum : string
         * shareNum : string
         * createStatus : 0  0 发币创建  1 拆红包  2 创意改编
         * createGuid : string  createStatus = 2 时的改编Guid
         */

        private String guid;
        private String userGuid;
        private String avatrPath;
        private String nickname;
        private String occupation;
        private String introduction;
        private String adverGuid;
        private String title;
        private String content;
        private String link;
        /**
         * The field is filePath, but the getter that returns it is getPathFile.
         */
        private String filePath;
        /**
         * These six stay strings in storage. The matching getters do the int conversion each time
         * they are called, and nothing is cached.
         */
        private String browseNum;
        private String collection;
        private String collectionNum;
        private String support;
        private String supportNum;
        private String shareNum;
        private int createStatus;
        private String createGuid;
        /**
         * expect is not in the doc comment. It has a plain getter and stays null if never filled.
         */
        private String expect;
        private String signature;
        /**
         * long here even though the doc comment shows string. A JSON value that cannot become a
         * long would fail when the object is filled.
         */
        private long promotBudgeAmount;
        private long promotSurplAmount;

        public String getGuid() {
            return guid;
        }

        public long getPromotBudgeAmount() {
            return promotBudgeAmount;
        }

        public long getPromotSurplAmount() {
            return promotSurplAmount;
        }

        public String getExpect() {
            return expect;
        }

        public int getCreateStatus() {
            return createStatus;
        }

        public String getCreateGuid() {
            return createGuid;
        }

        @Deprecated
        public String getUserGuid() {
            return userGuid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatrPath() {
            return avatrPath;
        }

        public String getOccupation() {
            return occupation;
        }

        public String getSignature() {
            return signature;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getAdverGuid() {
            return adverGuid;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getPathFile() {
            return filePath;
        }

        public String getLink() {
            return link;
        }

        /**
         * parseInt turns "12" into 12. A null, empty, non-numeric value such as "1.5", or a value
         * past Integer.MAX_VALUE throws, and the catch turns that into 0. A caller therefore
         * cannot tell a failed parse from a real zero.
         */
        public int getBrowseNum() {
            try {
                return Integer.parseInt(browseNum);
            } catch (Exception ex) {
                return 0;
            }
        }

        /**
         * Uses the same string-to-int conversion with a 0 fallback as getBrowseNum.
         */
        public int getSupportNum() {
            try {
                return Integer.parseInt(supportNum);
            } catch (Exception ex) {
                return 0;
            }
        }

        /**
         * Uses the same parse-or-0 rule. A missing shareNum reads as 0.
         */
        public int getShareNum() {
            try {
                return Integer.parseInt(shareNum);
            } catch (Exception ex) {
                return 0;
            }
        }

        /**
         * Uses the same parse-or-0 rule for collectionNum.
         */
        public int getCollectionNum() {
            try {
                return Integer.parseInt(collectionNum);
            } catch (Exception ex) {
                return 0;
            }
        }

        /**
         * collection is parsed like the counters. Anything that is not an integer string reads as
         * 0.
         */
        public int getCollection() {
            try {
                return Integer.parseInt(collection);
            } catch (Exception ex) {
                return 0;
            }
        }

        /**
         * support is parsed the same way, so a missing or malformed value yields 0.
         */
        public int getSupport() {
            try {
                return Integer.parseInt(support);
            } catch (Exception ex) {
                return 0;
            }
        }
    }
}
