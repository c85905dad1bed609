// Stand-in for Pangle ads SDK: TTAdManager (entry point returned by TTAdSdk).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Creates ad loaders.
 */
public interface TTAdManager {

    TTAdNative createAdNative(Context context);
}
