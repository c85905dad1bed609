/*
 * Read-only model of a list of activity entries. The outer object holds only the list, and each
 * ActivityItem carries location, timing, promotion, registration and author fields, each exposed
 * through a getter. No constructor or setter fills these fields apart from setConer, so values
 * arrive by reflection or stay at Java defaults (null, 0, 0.0). Getters hand back the stored
 * references, so a caller that edits a returned list changes this object.
 */
package com.symelix.redenvelopes.bean;

import java.util.HashMap;
import java.util.List;

public class MyActivityListResult {
    /**
     * Null until populated; getList does not substitute an empty list, so callers must null-check
     * before iterating.
     */
    private List<ActivityItem> list;

    public List<ActivityItem> getList() {
        return list;
    }

    /**
     * Non-static inner class, so constructing one directly needs an enclosing instance, as in
     * outer.new ActivityItem().
     */
    public class ActivityItem {
        private String address;

        private String avatrPath;

        private int businAuth;

        private String cityCode;

        private int coner;

        private int conerNum;

        private String content;

        private String createGuid;

        private int createStatus;

        private String createTime;

        private int delFlag;

        private String endTime;

        private String guid;

        private String imageGuid;

        /**
         * Each image is a string-to-string map rather than a typed object, so its keys are
         * whatever the source data supplied.
         */
        private List<HashMap<String, String>> imageList;

        /**
         * Defaults to 0.0 when never set, which cannot be told apart from a real zero coordinate;
         * the same holds for longitude.
         */
        private double latitude;

        private double longitude;

        private String modifyTime;

        private String nickname;

        private int onOff;

        private String position;

        private int promotBudgeAmount;

        private int promotSetPrice;

        private int promotSurplAmount;

        private int promotType;

        private String reUserInfoGuid;

        private int realAuth;

        private int regisCost;

        private String regisModeGuid;

        /**
         * Null when absent, like every list and String field in this class.
         */
        private List<EnrollMethodContent> regisModeList;

        private int regisNum;

        private int regisStatus;

        private String startTime;

        private String title;

        private String userGuid;

        /**
         * Unlike the int promotion and cost fields, uvPrice is a String, so numeric use needs
         * parsing and must handle null.
         */
        private String uvPrice;

        public int getCreateStatus() {
            return createStatus;
        }

        public String getCreateGuid() {
            return createGuid;
        }

        public int getRegisStatus() {
            return regisStatus;
        }

        public String getReUserInfoGuid() {
            return reUserInfoGuid;
        }

        public String getCityCode() {
            return cityCode;
        }

        public double getLatitude() {
            return latitude;
        }

        public int getConer() {
            return coner;
        }

        /**
         * The only setter in ActivityItem, so coner is the one field callers can change after the
         * item is populated, for example on an item taken from getList.
         */
        public void setConer(int coner) {
            this.coner = coner;
        }

        /**
         * Returns the stored list itself, not a copy; adding or removing entries alters this item.
         */
        public List<EnrollMethodContent> getRegisModeList() {
            return regisModeList;
        }

        public String getTitle() {
            return title;
        }

        public int getDelFlag() {
            return delFlag;
        }

        public String getContent() {
            return content;
        }

        public int getBusinAuth() {
            return businAuth;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public int getRealAuth() {
            return realAuth;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUvPrice() {
            return uvPrice;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getAvatrPath() {
            return avatrPath;
        }

        public String getRegisModeGuid() {
            return regisModeGuid;
        }

        public double getLongitude() {
            return longitude;
        }

        public int getOnOff() {
            return onOff;
        }

        public String getAddress() {
            return address;
        }

        public int getPromotSetPrice() {
            return promotSetPrice;
        }

        public int getPromotSurplAmount() {
            return promotSurplAmount;
        }

        public String getImageGuid() {
            return imageGuid;
        }

        public int getPromotType() {
            return promotType;
        }

        @Deprecated
        public String getUserGuid() {
            return userGuid;
        }

        public int getRegisNum() {
            return regisNum;
        }

        public int getPromotBudgeAmount() {
            return promotBudgeAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getConerNum() {
            return conerNum;
        }

        public int getRegisCost() {
            return regisCost;
        }

        public String getGuid() {
            return guid;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getPosition() {
            return position;
        }

        /**
         * Returns the stored list of maps, not a copy, and may be null.
         */
        public List<HashMap<String, String>> getImageList() {
            return imageList;
        }
    }
}
