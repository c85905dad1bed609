// Stand-in for Pangle ads SDK: TTAdManager (entry point returned by TTAdSdk).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Creates ad loaders.
 */
public interface TTAdManager {

    TTAdNative createAdNative(Context context);

    /** Asks for the permissions ads need; the stand-in needs none. */
    void requestPermissionIfNecessary(Context context);
}
