// Stand-in for the AMap search SDK: DistanceSearch (AMap's route-distance server). With no road network
// here, each origin's distance is the straight-line distance to the destination, answered asynchronously
// on the main looper; 1000 = success, as the SDK's.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DistanceSearch {

    public static final int TYPE_DRIVING_DISTANCE = 1;
    private static final int OK = 1000;

    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult result, int rCode);
    }

    public static class DistanceQuery {
        private List<LatLonPoint> origins = new ArrayList<>();
        private LatLonPoint destination;
        private int type = TYPE_DRIVING_DISTANCE;

        public void setOrigins(List<LatLonPoint> origins) {
            this.origins = origins;
        }

        public void setDestination(LatLonPoint destination) {
            this.destination = destination;
        }

        /**
         * The type is stored but never read, so a driving query (type 1) gets no road routing
         * here, unlike AMap.
         */
        public void setType(int type) {
            this.type = type;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnDistanceSearchListener listener;

    public DistanceSearch(Context context) {
    }

    public void setDistanceSearchListener(OnDistanceSearchListener listener) {
        this.listener = listener;
    }

    public void calculateRouteDistanceAsyn(DistanceQuery query) {
        List<DistanceItem> items = new ArrayList<>();
        LatLng to = new LatLng(query.destination.getLatitude(), query.destination.getLongitude());
        for (LatLonPoint from : query.origins) {
            items.add(new DistanceItem(AMapUtils.calculateLineDistance(
                    new LatLng(from.getLatitude(), from.getLongitude()), to)));
        }
        DistanceResult result = new DistanceResult(items);
        handler.post(() -> {
            if (listener != null) {
                // This stub always answers 1000, while AMap can answer an error code, for example
                // when its server can't be reached.
                listener.onDistanceSearched(result, OK);
            }
        });
    }
}
