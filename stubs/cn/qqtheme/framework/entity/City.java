// Stand-in for AndroidPicker: entity.City (a city with its counties; Gson-serialised by the app).
package cn.qqtheme.framework.entity;

import java.util.List;

/**
 * A city: id, name, its province's id and counties.
 */
public class City {

    private String areaId;
    private String areaName;
    private String provinceId;
    private List<County> counties;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setCounties(List<County> counties) {
        this.counties = counties;
    }

    public List<County> getCounties() {
        return counties;
    }
}
