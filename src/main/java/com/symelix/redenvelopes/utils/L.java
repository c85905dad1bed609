/*
 * Thin wrapper over android.util.Log at debug, info and error levels. String.valueOf turns a null
 * message into "null", so Log never receives null.
 */
package com.symelix.redenvelopes.utils;

import android.util.Log;

/**
 * <pre>
 *     desc  : 日志工具类，不传tag时使用默认tag
 * </pre>
 */
public class L {
    private static final String TAG = "redenvelopes";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
