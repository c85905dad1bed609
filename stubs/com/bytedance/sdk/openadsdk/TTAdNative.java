// Stand-in for Pangle ads SDK: TTAdNative (loads ads for one Context). See TTAdSdk for the
// implementation, which has no ads.
package com.bytedance.sdk.openadsdk;

/**
 * Ad loader.
 */
public interface TTAdNative {

    /**
     * Loads a splash ad; the result reaches the listener on the main looper.
     */
    void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout);

    interface SplashAdListener {

        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    /**
     * Loads an interstitial ad; the result reaches the listener on the main looper.
     */
    void loadInteractionAd(AdSlot adSlot, InteractionAdListener listener);

    interface InteractionAdListener {

        void onError(int code, String message);

        void onInteractionAdLoad(TTInteractionAd ad);
    }
}
