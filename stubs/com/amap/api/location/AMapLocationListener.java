// Stand-in for AMap location SDK: AMapLocationListener (receives the fixes of an AMapLocationClient).
package com.amap.api.location;

/**
 * Called on the main looper with each fix the client reports.
 */
public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
