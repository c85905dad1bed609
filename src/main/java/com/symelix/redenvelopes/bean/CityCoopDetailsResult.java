/*
 * Result for one city's coop details: status, price as a long, the owner's userGuid, avatar path
 * and nickname, the cityGuid and a list of file maps. Every field in the doc comment has both a
 * getter and a setter. The three name parts have getters only. getCityName is the one derived
 * value: it hands name1, name2 and name3 to AddressDataUtils.getName.
 */
package com.symelix.redenvelopes.bean;

import com.symelix.redenvelopes.utils.AddressDataUtils;

import java.util.List;
import java.util.Map;

public class CityCoopDetailsResult {
    /**
     * status : 0
     * price : 0
     * userGuid : string
     * avatrPath : string
     * nickname : string
     * listFile : [{"pathFile":"string"},{"pathFile":"string"}]
     * cityGuid : string
     */

    private int status;
    private long price;
    private String userGuid;
    private String avatrPath;
    private String nickname;
    private String cityGuid;
    /**
     * Each map is one file entry. The doc comment shows entries keyed by pathFile.
     */
    private List<Map<String, String>> listFile;

    /**
     * These three are not in the doc comment and have no setters, so they can only be filled by
     * reflection. Until then they stay null.
     */
    private String name1;
    private String name2;
    private String name3;

    public int getStatus() {
        return status;
    }

    public long getPrice() {
        return price;
    }

    public String getUserGuid() {
        return userGuid;
    }

    public String getAvatrPath() {
        return avatrPath;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCityGuid() {
        return cityGuid;
    }

    public List<Map<String, String>> getListFile() {
        return listFile;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }

    public void setAvatrPath(String avatrPath) {
        this.avatrPath = avatrPath;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setCityGuid(String cityGuid) {
        this.cityGuid = cityGuid;
    }

    public void setListFile(List<Map<String, String>> listFile) {
        this.listFile = listFile;
    }

    /**
     * The three parts are passed in the order name1, name2, name3. Any of them can be null here,
     * and the result depends on how AddressDataUtils.getName treats that.
     */
    public String getCityName() {
        return AddressDataUtils.getName(name1, name2, name3);
    }

    public String getName1() {
        return name1;
    }

    public String getName2() {
        return name2;
    }

    public String getName3() {
        return name3;
    }
}
