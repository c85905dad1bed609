// Stand-in for Umeng analytics: MobclickAgent. The analytics service can't be had; it records nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/**
 * Analytics calls; all are no-ops.
 */
public class MobclickAgent {

    public enum EScenarioType {
        E_UM_NORMAL
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
    }

    public static void onProfileSignIn(String puid) {
    }

    public static void onProfileSignIn(String provider, String puid) {
    }

    public static void onProfileSignOff() {
    }
}
