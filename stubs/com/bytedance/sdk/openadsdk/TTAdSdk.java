// Stand-in for Pangle ads SDK: TTAdSdk (init and the ad manager). The ad service can't be had, so
// there is never an ad: every splash or interstitial request answers onError(20001, "no ad") on the main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * SDK entry: init(..) and getAdManager() return the one manager; the config changes nothing.
 */
public class TTAdSdk {

    /** Error code given to every ad request: no ad to fill it. */
    public static final int ERROR_NO_AD = 20001;

    private static final TTAdManager MANAGER = new NoAdManager();

    public static TTAdManager init(Context context, TTAdConfig adConfig) {
        return MANAGER;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    private static class NoAdManager implements TTAdManager {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new NoAdNative();
        }

        @Override
        public void requestPermissionIfNecessary(Context context) {
        }
    }

    /**
     * Loader with no ads.
     */
    private static class NoAdNative implements TTAdNative {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
            handler.post(() -> listener.onError(ERROR_NO_AD, "no ad"));
        }

        @Override
        public void loadInteractionAd(AdSlot adSlot, InteractionAdListener listener) {
            handler.post(() -> listener.onError(ERROR_NO_AD, "no ad"));
        }
    }
}
