// Stand-in for the AMap search SDK: RegeocodeAddress (empty strings where no district is known).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.Places;
import com.amap.api.services.core.PoiItem;

import java.util.List;

public class RegeocodeAddress {
    private final Places.Place district;
    private final List<PoiItem> pois;

    RegeocodeAddress(Places.Place district, List<PoiItem> pois) {
        this.district = district;
        this.pois = pois;
    }

    public String getProvince() { return district == null ? "" : district.province; }
    public String getCity() { return district == null ? "" : district.city; }
    public String getDistrict() { return district == null ? "" : district.district; }
    public String getAdCode() { return district == null ? "" : district.adCode; }
    public String getCityCode() { return district == null ? "" : district.cityCode; }

    public List<PoiItem> getPois() {
        return pois;
    }
}
