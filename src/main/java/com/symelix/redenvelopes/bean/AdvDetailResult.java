/*
 * Ad detail response in which several numeric values arrive as text. The getters parse them and
 * return a default when the text is null or not a number, so callers never see a parse exception.
 * The response also carries the poster's name and avatar, chat account, nested counts and image
 * entries.
 */
package com.symelix.redenvelopes.bean;

import java.util.List;

public class AdvDetailResult {

    /**
     * guid : ADVAGuid2518598
     * hxAccount : JHFuserGuid12717
     * createStatus : 2
     * createGuid : userGuid12717
     * userGuid : JHFuserGuid12717
     * type : 1
     * businessType : 1
     * title : 标题标题标题标题111
     * content : 广告广告广告内容
     * link : www.baidu.com
     * cnyPrice : 0
     * cnyPostage : 0
     * coner : 1
     * transtnManner :
     * signature :
     * relsTime : 2018-11-03
     * promotSurplAmount : 0
     * status : 1
     * collection : 1
     * userCount : {"activityNum":0,"conerNum":0,"coner":0}
     * support : 0
     */

    private String guid;
    private String hxAccount;
    private int createStatus;
    private String createGuid;
    private String userGuid;
    private int type;
    private String businessType;
    private String title;
    private String content;
    private String link;
    private String cnyPrice;
    private String cnyPostage;
    // 可能为空，为空时按2处理
    private Integer coner;
    private String transtnManner;
    private String signature;
    private String relsTime;
    private String promotSurplAmount; // 剩余赞助额
    private int status; // 状态 :0:禁用；1:启用; -1删除
    private int collection;
    private String nickname;
    private String avatrPath;
    private UserCount userCount;
    private List<ImageList> imageList;
    private int support;

    public int getCreateStatus() {
        return createStatus;
    }

    public String getCreateGuid() {
        return createGuid;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * Null or non-numeric text gives 0; for example "1" gives 1 and "abc" gives 0.
     */
    public int getBusinessType() {
        int index = 0;
        try {
            index=Integer.parseInt(businessType);
        } catch (Exception e) {}

        return index;
    }

    /**
     * Same pattern using long, so values beyond int range still parse; bad text gives 0.
     */
    public long getPromotSurplAmount() {
        long index = 0;
        try {
            index= Long.parseLong(promotSurplAmount);
        } catch (Exception e) {}

        return index;
    }

    public String getGuid() {
        return guid;
    }


    public String getHxAccount() {
        return hxAccount;
    }

    public int getStatus() {
        return status;
    }

    public String getLink() {
        return link;
    }

    /**
     * Never returns null: an absent value reads as 2.
     */
    public Integer getConer() {
        return coner == null?2:coner;
    }

    public int getType() {
        return type;
    }

    /**
     * Integer.valueOf is unboxed into index; "0" gives 0, while a decimal such as "1.5" fails to
     * parse and also gives 0.
     */
    public int getCnyPrice() {
        int index = 0;
        try {
            index=Integer.valueOf(cnyPrice);
        } catch (Exception e) {
        }

        return index;
    }

    public String getRelsTime() {
        return relsTime;
    }

    public int getCollection() {
        return collection;
    }

    public String getTitle() {
        return title;
    }

    @Deprecated
    public String getUserGuid() {
        return userGuid;
    }

    public String getContent() {
        return content;
    }

    public int getCnyPostage() {
        int index = 0;
        try {
            index=Integer.valueOf(cnyPostage);
        } catch (Exception e) {
        }
        return index;
    }

    public UserCount getUserCount() {
        return userCount;
    }

    /**
     * Falls back to 1 rather than 0 when the text is missing or non-numeric.
     */
    public int getTranstnManner() {
        int index = 1;
        try {
            index=Integer.valueOf(transtnManner);
        } catch (Exception e) {
        }
        return index;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatrPath() {
        return avatrPath;
    }

    public List<ImageList> getImageList() {
        return imageList;
    }

    public int getSupport() {
        return support;
    }

    /**
     * Non-static inner class with the ad's collection, browse, share and support counts.
     */
    public class UserCount {

        private int collectionNum;
        private int browseNum;
        private int shareNum;
        private int supportNum;

        public int getCollectionNum() {
            return collectionNum;
        }

        public int getBrowseNum() {
            return browseNum;
        }

        public int getShareNum() {
            return shareNum;
        }

        public int getSupportNum() {
            return supportNum;
        }
    }

    /**
     * One image entry: its guid and file path.
     */
    public class ImageList {

        private String guid;
        private String filePath;

        public String getFilePath() {
            return filePath;
        }

        public String getGuid() {
            return guid;
        }
    }
}
