// Stand-in for AMap's offline map manager: no map data can be downloaded here, so the lists stay empty.
package com.amap.api.maps.offlinemap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class OfflineMapManager {

    public interface OfflineMapDownloadListener {
    }

    public interface OfflineLoadedListener {
        void onVerifyComplete();
    }

    private final ArrayList<OfflineMapCity> downloadedCities = new ArrayList<>();
    private final ArrayList<OfflineMapProvince> downloadedProvinces = new ArrayList<>();

    public OfflineMapManager(Context context, OfflineMapDownloadListener listener) {
    }

    /** The listener hears once, after the (empty) local data has been checked. */
    public void setOnOfflineLoadedListener(OfflineLoadedListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onVerifyComplete);
        }
    }

    public ArrayList<OfflineMapCity> getDownloadOfflineMapCityList() {
        return downloadedCities;
    }

    public ArrayList<OfflineMapProvince> getDownloadOfflineMapProvinceList() {
        return downloadedProvinces;
    }
}
