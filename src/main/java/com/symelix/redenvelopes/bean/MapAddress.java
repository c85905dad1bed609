/*
 * Mutable holder for one picked address, with a getter and setter for every field and no
 * validation. The uppercase PCD field yields getPCD and setPCD. The two double fields stay 0.0
 * until set.
 */
package com.symelix.redenvelopes.bean;

/**
 * 描述：地图选点的一个地址（POI）
 * stress 是街道，PCD 是省市区
 */
public class MapAddress {
    private String name;
    private String city;
    private String citycode;
    private String adCode;
    private String stress;
    private String PCD;
    private double la;
    private double lo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getStress() {
        return stress;
    }

    public void setStress(String stress) {
        this.stress = stress;
    }

    public String getPCD() {
        return PCD;
    }

    public void setPCD(String PCD) {
        this.PCD = PCD;
    }

    public double getLa() {
        return la;
    }

    public void setLa(double la) {
        this.la = la;
    }

    public double getLo() {
        return lo;
    }

    public void setLo(double lo) {
        this.lo = lo;
    }
}
