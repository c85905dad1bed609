// Stand-in for the AMap search SDK: GeocodeSearch (AMap's geocoding server). Answers from the search
// stand-in's places (core.Places), asynchronously on the main looper; 1000 = success, as the SDK's.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {

    public static final String GPS = "gps";
    public static final String AMAP = "autonavi";
    private static final int OK = 1000;
    private static final int NO_DATA = 1901;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Reverse geocode: the district at the point and the POIs within the query radius. */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint p = query.getPoint();
        Places.Place d = Places.districtAt(p.getLatitude(), p.getLongitude());
        List<PoiItem> pois = new ArrayList<>();
        for (Places.Place poi : Places.poisNear(p.getLatitude(), p.getLongitude(), query.getRadius())) {
            pois.add(new PoiItem(poi));
        }
        RegeocodeResult result = new RegeocodeResult(query, d == null ? new RegeocodeAddress(null, pois)
                : new RegeocodeAddress(d, pois));
        int code = d == null ? NO_DATA : OK;
        handler.post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(result, code);
            }
        });
    }

    /** Geocode: the places whose name matches (a city, a district or a POI), within the city if given. */
    public void getFromLocationNameAsyn(GeocodeQuery query) {
        List<GeocodeAddress> found = new ArrayList<>();
        List<Places.Place> all = new ArrayList<>(Places.CITIES);
        all.addAll(Places.DISTRICTS);
        all.addAll(Places.POIS);
        for (Places.Place p : all) {
            boolean inCity = query.getCity() == null || query.getCity().isEmpty() || query.getCity().equals(p.city);
            if (inCity && p.name.equals(query.getLocationName())) {
                found.add(new GeocodeAddress(new LatLonPoint(p.lat, p.lng), p.adCode));
            }
        }
        GeocodeResult result = new GeocodeResult(query, found);
        handler.post(() -> {
            if (listener != null) {
                listener.onGeocodeSearched(result, found.isEmpty() ? NO_DATA : OK);
            }
        });
    }
}
