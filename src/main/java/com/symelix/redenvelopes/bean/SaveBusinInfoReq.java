/*
 * Request for saving a business profile: name, type, industry reference, address with decimal
 * coordinates, shop details, contact and technical contact data, agreement version, icon, city and
 * shop photos. All values come in through one constructor whose parameter order differs from the
 * field order, so callers must follow the constructor signature. The photo list can be replaced
 * later through its setter.
 */
package com.symelix.redenvelopes.bean;

import android.text.TextUtils;

import java.util.List;

public class SaveBusinInfoReq {
    private String userGuid;
    private String busineName;
    private int busineType;
    private String reIndusInfoGuid;
    private String addres;
    private double longitudeDecmRepn;
    private double latitudeDecmRepn;
    private String houseNo;
    private String shopInfo;
    private String mainBusin;
    private String name;
    private String phoneNo;
    private String wechat;
    private String mail;
    private String techName;
    private String techPhoneNo;
    private String techMail;
    private int agreeVersi;
    private List<KeyValueBean> shopPhotoList;
    private String busineIcon;
    private String position;
    private String cityCode;

    /**
     * Position comes sixth, right after addres, and cityCode comes just before the photo list;
     * swapping String arguments of the same type compiles but sends wrong data.
     */
    public SaveBusinInfoReq(String userGuid, String busineName, int busineType, String reIndusInfoGuid, String addres, String position, double longitudeDecmRepn, double latitudeDecmRepn, String houseNo, String shopInfo, String mainBusin, String name, String phoneNo, String wechat, String mail, String techName, String techPhoneNo, String techMail, int agreeVersi, String busineIcon, String cityCode, List<KeyValueBean> shopPhotoList) {
        this.userGuid = userGuid;
        this.busineName = busineName;
        this.busineType = busineType;
        this.reIndusInfoGuid = reIndusInfoGuid;
        this.addres = addres;
        this.longitudeDecmRepn = longitudeDecmRepn;
        this.latitudeDecmRepn = latitudeDecmRepn;
        this.houseNo = houseNo;
        this.shopInfo = shopInfo;
        this.mainBusin = mainBusin;
        this.name = name;
        this.phoneNo = phoneNo;
        this.wechat = wechat;
        this.mail = mail;
        // The three technical contact fields are assigned only when non-empty; TextUtils.isEmpty
        // treats null and "" alike, so techMail "" leaves the field null rather than "".
        if (!TextUtils.isEmpty(techName)) this.techName = techName;
        if (!TextUtils.isEmpty(techPhoneNo)) this.techPhoneNo = techPhoneNo;
        if (!TextUtils.isEmpty(techMail)) this.techMail = techMail;
        this.agreeVersi = agreeVersi;
        this.shopPhotoList = shopPhotoList;
        this.busineIcon = busineIcon;
        this.position = position;
        this.cityCode = cityCode;
    }

    public void setShopPhotoList(List<KeyValueBean> shopPhotoList) {
        this.shopPhotoList = shopPhotoList;
    }
}
