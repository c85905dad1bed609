// Stand-in for Hyphenate chat SDK: EMCallBack (result of an asynchronous IM call).
package com.hyphenate;

/**
 * Result of login/logout.
 */
public interface EMCallBack {

    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
