// Stand-in for Hyphenate chat SDK: EMClient (the IM client singleton). The IM server can't be had;
// this one is a sign-in service: login and logout succeed at once, and callbacks run on the main
// thread (directly when called there, else posted to the main looper). A login also tells the
// connection listeners onConnected().
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * IM client: the signed-in user, connection listeners, chat and group managers.
 */
public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private volatile String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
    }

    public void setDebugMode(boolean debugMode) {
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /**
     * The signed-in IM user, or null.
     */
    public String getCurrentUser() {
        return currentUser;
    }

    /**
     * Signs the user in and answers onSuccess at once; then the connection listeners hear
     * onConnected.
     */
    public void login(String username, String password, EMCallBack callback) {
        currentUser = username;
        onMainThread(() -> {
            callback.onSuccess();
            for (EMConnectionListener listener : connectionListeners) {
                listener.onConnected();
            }
        });
    }

    /**
     * Signs out; returns 0 (success).
     */
    public int logout(boolean unbindToken) {
        currentUser = null;
        return 0;
    }

    /**
     * Signs out and answers onSuccess at once.
     */
    public void logout(boolean unbindToken, EMCallBack callback) {
        currentUser = null;
        onMainThread(callback::onSuccess);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    private void onMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
