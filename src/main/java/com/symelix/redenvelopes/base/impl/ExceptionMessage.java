/*
 * Turns a request failure into toast text for the MVP base classes, logging it first.
 */
package com.symelix.redenvelopes.base.impl;

import android.text.TextUtils;

import com.symelix.redenvelopes.net.custom.ResponseException;
import com.symelix.redenvelopes.utils.L;

import java.io.IOException;

/**
 * <pre>
 *     desc  : 把请求中的异常转成给用户看的提示
 * </pre>
 */
class ExceptionMessage {

    static String of(Throwable e) {
        L.e(String.valueOf(e));
        // A ResponseException with an empty message falls through to the generic text;
        // IOExceptions read as a network error.
        if (e instanceof ResponseException && !TextUtils.isEmpty(e.getMessage())) {
            return e.getMessage();
        }
        if (e instanceof IOException) {
            return "网络异常";
        }
        return "请求失败，请重试";
    }
}
