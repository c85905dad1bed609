// Stand-in for the AMap search SDK: PoiSearch (AMap's POI server). Answers from the search
// stand-in's places (core.Places): POIs whose name holds the keyword, within the bound (nearest
// first) or the city, one page; asynchronously on the main looper, never a null list.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String city;
        private int pageSize = 20;

        /**
         * The ctgr argument is ignored, so no category filter applies, unlike AMap, whose Query
         * narrows results by POI type.
         */
        public Query(String query, String ctgr, String city) {
            this.query = query == null ? "" : query;
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        List<Places.Place> candidates = bound != null
                ? Places.poisNear(bound.center.getLatitude(), bound.center.getLongitude(), bound.radius)
                : Places.POIS;
        ArrayList<PoiItem> found = new ArrayList<>();
        for (Places.Place p : candidates) {
            // A non-empty city is a strict filter here, while AMap treats the city as a preference
            // unless city limiting is switched on.
            boolean inCity = query.city.isEmpty() || query.city.equals(p.city);
            if (inCity && p.name.contains(query.query) && found.size() < query.pageSize) {
                found.add(new PoiItem(p));
            }
        }
        PoiResult result = new PoiResult(found);
        handler.post(() -> {
            if (listener != null) {
                listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
