// Stand-in for the AMap search SDK: PoiItem, one place from the search stand-in's data. toString()
// is the POI's title, as the SDK's.
package com.amap.api.services.core;

public class PoiItem {
    private final Places.Place place;

    public PoiItem(Places.Place place) {
        this.place = place;
    }

    public String getCityCode() { return place.cityCode; }
    public String getCityName() { return place.city; }
    public String getProvinceName() { return place.province; }
    public String getAdName() { return place.district; }
    public String getAdCode() { return place.adCode; }
    public String getSnippet() { return place.snippet; }
    public String getTitle() { return place.name; }
    public LatLonPoint getLatLonPoint() { return new LatLonPoint(place.lat, place.lng); }

    /** No indoor data for these places. */
    public Object getIndoorData() {
        return null;
    }

    @Override
    public String toString() {
        return place.name;
    }
}
