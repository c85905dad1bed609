// Stand-in for AndroidPicker: entity.County (a county of a city; Gson-serialised by the app).
package cn.qqtheme.framework.entity;

/**
 * A county: id, name and its city's id.
 */
public class County {

    private String areaId;
    private String areaName;
    private String cityId;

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

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
