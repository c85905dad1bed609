// Stand-in for Umeng common SDK: UMConfigure (SDK init). Nothing to set up; calls are no-ops.
package com.umeng.commonsdk;

import android.content.Context;

/**
 * SDK-wide init.
 */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
