/*
 * Image material entry with a guid, a path, a name, tag labels and a price in cents. Its getters
 * shape the raw data for display: getURL turns a relative path into an absolute one, getTags joins
 * label names into one string, and getPriceFriendly formats the price with a currency sign.
 */
package com.symelix.redenvelopes.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.symelix.redenvelopes.utils.CommonUtils;

import java.util.List;

public class PicMaterialData {
    private String guid;

    /**
     * Gson fills this field from the JSON key "path", not "URL".
     */
    @SerializedName("path")
    private String URL;

    private String name;
    private List<Tag> labelList;
    private long price;

    class Tag {
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * labelList stays null after this constructor, so getTags returns an empty string until the
     * list is filled.
     */
    public PicMaterialData(String guid, String URL, String name, String introduction, long price) {
        this.guid = guid;
        this.URL = URL;
        this.name = name;
        this.price = price;
    }

    public PicMaterialData() {

    }

    public String getURL() {
        if (!TextUtils.isEmpty(URL) && !URL.startsWith("http")) {
            return "http://file.example/" + URL;
        }
        return URL;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns "" for both a null and an empty list; otherwise joins the names with "、" and adds no
     * trailing separator, so tags a, b, c give "a、b、c".
     */
    public String getTags() {
        if (labelList == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < labelList.size(); i++) {
            sb.append(labelList.get(i).getName());
            if (i != labelList.size() -1) {
                sb.append("、");
            }
        }
        return sb.toString();
    }

    /**单位：分*/
    public long getPrice() {
        return price;
    }

    /**
     * Prefixes the yuan sign to whatever CommonUtils.centToYuan makes of the stored price.
     */
    public String getPriceFriendly() {
        return "￥" + CommonUtils.centToYuan(price);
    }

    public String getGuid() {
        return guid;
    }
}
