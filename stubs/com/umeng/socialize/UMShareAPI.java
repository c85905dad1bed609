// Stand-in for Umeng share: UMShareAPI. The platform host apps (WeChat) can't be had: isInstall
// reports whether the host app's package is on the device, and a sign-in (getPlatformInfo)
// answers onStart then onCancel, posted to the main looper.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Share/sign-in entry.
 */
public class UMShareAPI {

    /** Action code passed to UMAuthListener for a user-info request. */
    private static final int ACTION_GET_PROFILE = 2;
    /** Package of the WeChat app, the host of SHARE_MEDIA.WEIXIN. */
    private static final String WEIXIN_PACKAGE = "com.tencent.mm";

    private static UMShareAPI instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private UMShareConfig shareConfig = new UMShareConfig();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * True if the platform's host app is installed.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(WEIXIN_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void setShareConfig(UMShareConfig config) {
        this.shareConfig = config;
    }

    /**
     * Signs in with the platform to read the user's info; the host app can't be reached, so the
     * listener hears onStart and then onCancel.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        handler.post(() -> {
            listener.onStart(platform);
            listener.onCancel(platform, ACTION_GET_PROFILE);
        });
    }

    /** Results of the host app's auth screen; none is ever started here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Drops pending callbacks when the calling screen closes. */
    public void release() {
        handler.removeCallbacksAndMessages(null);
    }
}
