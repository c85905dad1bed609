// Stand-in for AMap: a downloaded offline-map city (none exist here).
package com.amap.api.maps.offlinemap;

public class OfflineMapCity {
}
