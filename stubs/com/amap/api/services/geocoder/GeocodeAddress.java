// Stand-in for the AMap search SDK: GeocodeAddress.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/**
 * Only point and adcode here; the SDK's also carries address fields.
 */
public class GeocodeAddress {
    private final LatLonPoint point;
    private final String adCode;

    GeocodeAddress(LatLonPoint point, String adCode) {
        this.point = point;
        this.adCode = adCode;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getAdcode() {
        return adCode;
    }
}
