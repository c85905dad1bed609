// Stand-in for Hyphenate EaseUI: EaseUI (UI kit singleton over EMClient).
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMOptions;

/**
 * UI kit entry; init only records that it ran.
 */
public class EaseUI {

    private static final EaseUI INSTANCE = new EaseUI();

    private boolean inited;

    private EaseUI() {
    }

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    /**
     * Returns true the first time, false if already initialised.
     */
    public synchronized boolean init(Context context, EMOptions options) {
        if (inited) {
            return false;
        }
        inited = true;
        return true;
    }
}
