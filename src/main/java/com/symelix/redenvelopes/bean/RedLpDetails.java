/*
 * Full details of one red envelope: creator profile and contact fields, type, link, price and
 * release-time text, content, amounts, images and status. Most values are returned as stored, but
 * postage and transtnManner arrive as strings and are parsed to numbers on each call, returning 0
 * whenever parsing fails. The class and its inner HRedImgList both implement Serializable.
 */
package com.symelix.redenvelopes.bean;

import java.io.Serializable;
import java.util.List;

public class RedLpDetails implements Serializable {
    private String guid;
    private String phone;
    private String avatrPath;
    private String nickname;
    private String createGuid;
    private String hxAccount;
    private int createStatus;
    private int type;
    private String link;
    private String adverGuid;
    private String cnyPrice;
    private String relsTime;
    private String description;
    private String filePath;
    private String title;
    private String content;
    /**
     * Unlike cnyPrice and cnyPostage, this amount is already numeric and is returned as is.
     */
    private long cnyAmount;
    private String cnyPostage;
    private String userGuid;
    private List<HRedImgList> imageList;
    private String transtnManner;
    private String status;

    public String getPhone() {
        return phone;
    }

    public int getType() {
        return type;
    }

    public String getLink() {
        return link;
    }

    public String getCnyPrice() {
        return cnyPrice;
    }

    public String getRelsTime() {
        return relsTime;
    }

    public String getDescription() {
        return description;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getTitle() {
        return title;
    }

    @Deprecated
    public String getUserGuid() {
        return userGuid;
    }

    public int getCreateStatus() {
        return createStatus;
    }

    public String getCreateGuid() {
        return createGuid;
    }

    public String getHxAccount() {
        return hxAccount;
    }

    public String getAdverGuid() {
        return adverGuid;
    }

    public String getContent() {
        return content;
    }

    public long getCnyAmount() {
        return cnyAmount;
    }


    public long getCnyPostage() {
        // Parses on every call rather than caching: "500" yields 500, while null or "5.00" throws
        // inside the try and yields 0, so a stored 0 cannot be told apart from a bad value.
        try {
            return Long.parseLong(cnyPostage);
        } catch (Exception e) {
        }
        return 0;
    }

    public int getTranstnManner() {
        // Integer.parseInt does no trimming, so "2" gives 2 but " 2" or null gives 0; any
        // exception is swallowed.
        try {
            return Integer.parseInt(transtnManner);
        } catch (Exception e) {
        }
        return 0;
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

    public List<HRedImgList> getImageList() {
        return imageList;
    }

    public String getStatus() {
        return status;
    }

    public class HRedImgList implements Serializable {
        private String filePath;
        private String fileGuid;

        public HRedImgList() {
        }

        public String getFileGuid() {
            return fileGuid;
        }

        public String getFilePath() {
            return filePath;
        }
    }
}
