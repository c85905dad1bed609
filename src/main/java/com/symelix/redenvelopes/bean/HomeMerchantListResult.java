/*
 * Result wrapping a list of merchants, each with a guid, coordinates, a title and an avatar path.
 * Each merchant also carries an avatar bitmap that is filled in later through its setter. The
 * outer list can be replaced with setList.
 */
package com.symelix.redenvelopes.bean;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 描述：首页商家列表返回对象
 */
public class HomeMerchantListResult {

    private List<Merchant> list;

    public List<Merchant> getList() {
        return list;
    }

    public void setList(List<Merchant> list) {
        this.list = list;
    }

    public class Merchant implements GuidIndexable {
        private String guid;
        private double longitude;
        private double latitude;
        /**
         * Maps the JSON key "busineIcon" onto avatarPath, so renaming the field does not change
         * which key is read.
         */
        @SerializedName("busineIcon")
        private String avatarPath;
        private String title;

        /**
         * Filled only through setAvatarBm; neither constructor sets it, so it stays null until a
         * bitmap is attached.
         */
        private Bitmap avatarBm;

        public Merchant() {
        }

        /**
         * Builds a merchant directly, without JSON; avatarBm stays null here as well.
         */
        public Merchant(String guid, double longitude, double latitude, String avatarPath, String title) {
            this.guid = guid;
            this.longitude = longitude;
            this.latitude = latitude;
            this.avatarPath = avatarPath;
            this.title = title;
        }

        @Override
        public String getGuid() {
            return guid;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public String getAvatarPath() {
            return avatarPath;
        }

        public String getTitle() {
            return title;
        }

        public Bitmap getAvatarBm() {
            return avatarBm;
        }

        public void setAvatarBm(Bitmap avatarBm) {
            this.avatarBm = avatarBm;
        }
    }

}
