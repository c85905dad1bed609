// Stand-in for the AMap 3D map SDK: MyLocationStyle (how the my-location dot is drawn; kept only).
package com.amap.api.maps.model;

public class MyLocationStyle {
    public static final int LOCATION_TYPE_LOCATE = 1;
    private int type = LOCATION_TYPE_LOCATE, strokeColor, radiusFillColor;
    private float strokeWidth;
    private long interval = 1000;

    public MyLocationStyle myLocationType(int type) { this.type = type; return this; }
    public MyLocationStyle strokeWidth(float width) { this.strokeWidth = width; return this; }
    public MyLocationStyle strokeColor(int color) { this.strokeColor = color; return this; }
    public MyLocationStyle radiusFillColor(int color) { this.radiusFillColor = color; return this; }
    public MyLocationStyle interval(long interval) { this.interval = interval; return this; }
}
