// Stand-in for AndroidPicker: entity.Province (a province with its cities; Gson-serialised by the app).
package cn.qqtheme.framework.entity;

import java.util.List;

/**
 * A province: id, name and cities.
 */
public class Province {

    private String areaId;
    private String areaName;
    private List<City> cities;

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

    public void setCities(List<City> cities) {
        this.cities = cities;
    }

    public List<City> getCities() {
        return cities;
    }
}
