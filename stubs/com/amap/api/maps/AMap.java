// Stand-in for the AMap 3D map SDK: AMap, the map state without a renderer. Keeps the camera,
// markers and circles; every camera move reports onCameraChange and then onCameraChangeFinish,
// asynchronously on the main looper (as after an animation); with my-location on, the device fix
// (system properties stub.location.lat / stub.location.lng, as the location stand-in) is reported
// to the OnMyLocationChangeListener.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private OnCameraChangeListener cameraListener;
    private OnMyLocationChangeListener myLocationListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private boolean myLocationEnabled;
    private boolean destroyed;

    AMap() {
    }

    void loaded() {
        reportCamera();
    }

    void destroyed() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera);
        reportCamera();
    }

    /**
     * Jumps straight to the new camera, unlike the SDK, which animates; listeners get one
     * onCameraChange and one onCameraChangeFinish, not a series during the move.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    private void reportCamera() {
        handler.post(() -> {
            if (!destroyed && cameraListener != null) {
                cameraListener.onCameraChange(camera);
                cameraListener.onCameraChangeFinish(camera);
            }
        });
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListener = listener;
        reportMyLocation();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        reportMyLocation();
    }

    /**
     * The style argument is ignored, unlike the SDK, which applies it to the my-location display;
     * each call here only posts one more fix.
     */
    public void setMyLocationStyle(MyLocationStyle style) {
        reportMyLocation();
    }

    private void reportMyLocation() {
        handler.post(() -> {
            if (!destroyed && myLocationEnabled && myLocationListener != null) {
                Location l = new Location("gps");
                l.setLatitude(Double.parseDouble(System.getProperty("stub.location.lat", "31.2304")));
                l.setLongitude(Double.parseDouble(System.getProperty("stub.location.lng", "121.4737")));
                myLocationListener.onMyLocationChange(l);
            }
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(options, markers);
        markers.add(m);
        return m;
    }

    public Circle addCircle(CircleOptions options) {
        Circle c = new Circle(options, circles);
        circles.add(c);
        return c;
    }

    /** The markers and circles now on the map. */
    public List<Marker> getMapScreenMarkers() {
        // Returns every marker added and not yet removed, on screen or not, unlike the SDK's
        // on-screen list; the copy means removing from it leaves the map unchanged.
        return new ArrayList<>(markers);
    }

    public List<Circle> getCircles() {
        return new ArrayList<>(circles);
    }

    /** A tap on the map at this point (what the renderer would report). */
    public void tap(LatLng point) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(point);
        }
    }

    /** A tap on a marker (what the renderer would report). */
    public boolean tap(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }
}
