// Stand-in for Umeng push's Xiaomi channel: MiPushRegistar. The vendor channel can't be had; a no-op.
package org.android.agoo.xiaomi;

import android.content.Context;

/**
 * Xiaomi push channel registration.
 */
public class MiPushRegistar {

    public static void register(Context context, String appId, String appKey) {
    }
}
