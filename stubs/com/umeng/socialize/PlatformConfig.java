// Stand-in for Umeng share: PlatformConfig (platform app keys). Keys are not needed by the
// stand-in; calls are no-ops.
package com.umeng.socialize;

/**
 * Platform keys.
 */
public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
