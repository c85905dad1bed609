// Stand-in for the AMap search SDK: AMapException, for its result codes (1000 = success, as the
// search stand-ins answer).
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
