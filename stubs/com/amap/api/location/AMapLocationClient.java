// Stand-in for AMap location SDK: AMapLocationClient. Acts as the device: after startLocation() it
// reports one fix, asynchronously on the main looper. The position comes from the system properties
// stub.location.lat / stub.location.lng (default: People's Square, Shanghai).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Location client. The listener is read when the fix is delivered, so it may be set after
 * startLocation().
 */
public class AMapLocationClient {

    private static final String DEFAULT_LAT = "31.2304";
    private static final String DEFAULT_LNG = "121.4737";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable deliverFix = this::deliverFix;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Posts one fix to the main looper.
     */
    public void startLocation() {
        handler.removeCallbacks(deliverFix);
        handler.post(deliverFix);
    }

    /**
     * Drops a fix not yet delivered.
     */
    public void stopLocation() {
        handler.removeCallbacks(deliverFix);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliverFix() {
        if (listener == null) {
            return;
        }
        listener.onLocationChanged(currentFix());
    }

    private static AMapLocation currentFix() {
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(Double.parseDouble(System.getProperty("stub.location.lat", DEFAULT_LAT)));
        location.setLongitude(Double.parseDouble(System.getProperty("stub.location.lng", DEFAULT_LNG)));
        location.setAccuracy(30f);
        location.setTime(System.currentTimeMillis());
        location.setErrorCode(0);
        location.setErrorInfo("success");
        location.setCountry("中国");
        location.setProvince("上海市");
        location.setCity("上海市");
        location.setDistrict("黄浦区");
        location.setCityCode("021");
        location.setAdCode("310101");
        location.setAddress("上海市黄浦区人民大道200号");
        return location;
    }
}
