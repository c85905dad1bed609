// Stand-in for the AMap 3D map SDK: UiSettings (map controls; nothing is drawn, the settings are kept).
package com.amap.api.maps;

public class UiSettings {
    /**
     * Values are only stored; unlike the SDK, no controls or gestures change.
     */
    private boolean zoomControls = true, allGestures = true, scaleControls, myLocationButton, rotateGestures = true;
    private int zoomPosition, logoPosition, logoBottomMargin, logoLeftMargin;

    public void setZoomControlsEnabled(boolean b) { zoomControls = b; }
    public void setZoomPosition(int p) { zoomPosition = p; }
    public void setAllGesturesEnabled(boolean b) { allGestures = b; }
    public void setScaleControlsEnabled(boolean b) { scaleControls = b; }
    public void setLogoPosition(int p) { logoPosition = p; }
    public void setLogoBottomMargin(int m) { logoBottomMargin = m; }
    public void setLogoLeftMargin(int m) { logoLeftMargin = m; }
    public void setMyLocationButtonEnabled(boolean b) { myLocationButton = b; }
    public void setRotateGesturesEnabled(boolean b) { rotateGestures = b; }
}
