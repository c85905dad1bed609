/*
 * Wraps the ad SDK. init builds the SDK configuration with the app name from resources and starts
 * the SDK, skipping later calls once the static flag is set. get returns the SDK's ad manager.
 */
package com.symelix.redenvelopes.utils;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.symelix.redenvelopes.R;

/**
 * <pre>
 *     desc  : 穿山甲广告SDK的初始化和 TTAdManager 的获取（Application 里 init 一次）
 * </pre>
 */
public class TTAdManagerHolder {
    /**
     * Set only after TTAdSdk.init returns, so an exception from init leaves it false and the next
     * call tries again.
     */
    private static boolean sInit;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        if (sInit) {
            return;
        }
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId("PANGLE_APP_ID_PLACEHOLDER")
                .appName(context.getString(R.string.app_name))
                .build());
        sInit = true;
    }
}
