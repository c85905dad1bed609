// Stand-in for AMap: a downloaded offline-map province (none exist here).
package com.amap.api.maps.offlinemap;

public class OfflineMapProvince {
}
