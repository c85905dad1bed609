/*
 * Full detail of one activity: the organizer's identity, title and text, time range, location,
 * registration cost and count, promotion settings, auth flags, images and registration modes. Two
 * nested count groups cover the activity and its user. Apart from one setter on the user counts,
 * the data is read-only.
 */
package com.symelix.redenvelopes.bean;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityDetailResult {
    private String guid;
    private String userGuid;
    private String avatrPath;
    private String nickname;
    private String title;
    private String content;
    private String startTime;
    private String endTime;
    private String cityCode;
    private String position;
    /**
     * Doubles that read as 0.0 when the response leaves them out.
     */
    private double longitude;
    private double latitude;
    private String address;
    /**
     * Cost and promotion amounts are whole numbers held as long, while uvPrice stays as text and
     * is returned unconverted.
     */
    private long regisCost;
    private int regisNum;
    private long promotType;
    private long promotSetPrice;
    private String uvPrice;
    private long promotBudgeAmount;
    private long promotSurplAmount;
    private int realAuth;
    private int businAuth;
    private int regisStatus;
    private int createStatus;
    private String createGuid;
    private ArrayList<HashMap<String, String>> imageList; // 图片地址集合
    private ArrayList<EnrollMethodContent> regisModeList; // 报名方式对象集合

    private ActivityCount activityCount;
    private UserCount userCount;

    public int getCreateStatus() {
        return createStatus;
    }

    public String getCreateGuid() {
        return createGuid;
    }

    public String getGuid() {
        return guid;
    }

    @Deprecated
    public String getUserGuid() {
        return userGuid;
    }

    public String getAvatrPath() {
        return avatrPath;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getPosition() {
        return position;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getAddress() {
        return address;
    }

    public long getRegisCost() {
        return regisCost;
    }

    public long getPromotBudgeAmount() {
        return promotBudgeAmount;
    }

    public long getPromotType() {
        return promotType;
    }

    public long getPromotSetPrice() {
        return promotSetPrice;
    }

    public long getPromotSurplAmount() {
        return promotSurplAmount;
    }

    public int getRealAuth() {
        return realAuth;
    }

    public int getBusinAuth() {
        return businAuth;
    }

    public int getRegisNum() {
        return regisNum;
    }

    public String getUvPrice() {
        return uvPrice;
    }

    public int getRegisStatus() {
        return regisStatus;
    }

    public ArrayList<HashMap<String, String>> getImageList() {
        return imageList;
    }

    public ArrayList<EnrollMethodContent> getRegisModeList() {
        return regisModeList;
    }

    public ActivityCount getActivityCount() {
        return activityCount;
    }

    public UserCount getUserCount() {
        return userCount;
    }

    /**
     * Non-static inner class, so it is created only through an enclosing ActivityDetailResult. It
     * holds support and collection separately from supportNum and collectionNum.
     */
    public class ActivityCount {
        private int browseNum;
        private int supportNum;
        private int shareNum;
        private int collectionNum;

        private int support;
        private int collection;

        public int getBrowseNum() {
            return browseNum;
        }

        public int getSupportNum() {
            return supportNum;
        }

        public int getShareNum() {
            return shareNum;
        }

        public int getCollectionNum() {
            return collectionNum;
        }

        public int getSupport() {
            return support;
        }

        public int getCollection() {
            return collection;
        }
    }

    /**
     * Non-static inner class with the user's activity, browse and collection counts plus the two
     * follow figures described on the fields.
     */
    public class UserCount {
        private int activityNum;
        private int browseNum;
        private int collectionNum;
        private int coner; //关注
        private int conerNum; // 被关注

        public int getConer() {
            return coner;
        }

        public int getBrowseNum() {
            return browseNum;
        }

        public int getCollectionNum() {
            return collectionNum;
        }

        public int getConerNum() {
            return conerNum;
        }

        public void setConerNum(int conerNum) {
            // Clamps negatives to zero, for example setConerNum(-1) stores 0, so a decrement past
            // zero never shows a negative follower count.
            this.conerNum = conerNum<0?0:conerNum;
        }

        public int getActivityNum() {
            return activityNum;
        }
    }
}
