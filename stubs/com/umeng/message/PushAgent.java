// Stand-in for Umeng push: PushAgent. The push service can't be had: register() answers
// onSuccess with a local device token (made once per install and kept in SharedPreferences),
// alias calls answer success; all callbacks are posted to the main looper. No messages arrive; a
// tapped notification is played by handing a UMessage to getNotificationClickHandler().
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Push client singleton.
 */
public class PushAgent {

    private static final String PREFS = "stub_umeng_push";
    private static final String KEY_TOKEN = "device_token";
    private static PushAgent instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    /**
     * Registers the device; the callback gets the local device token.
     */
    public void register(IUmengRegisterCallback callback) {
        String token = deviceToken();
        handler.post(() -> callback.onSuccess(token));
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.notificationClickHandler = handler;
    }

    /** The handler a tapped notification goes to. */
    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    public void setAlias(String alias, String type, UTrack.ICallBack callBack) {
        handler.post(() -> callBack.onMessage(true, "alias set: " + alias));
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callBack) {
        handler.post(() -> callBack.onMessage(true, "alias deleted: " + alias));
    }

    private synchronized String deviceToken() {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = sp.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }
}
