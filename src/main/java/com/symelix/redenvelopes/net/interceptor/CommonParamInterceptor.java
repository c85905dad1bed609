/*
 * OkHttp interceptor that copies token, userGuid and appVersion from MyApplication's static fields
 * onto every outgoing request as headers. The fields are read again for each request, so a login
 * or logout takes effect on the next call.
 */
package com.symelix.redenvelopes.net.interceptor;

import com.symelix.redenvelopes.base.MyApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <pre>
 *     desc  : 给每个请求加上公共参数（请求头）：token、userGuid、appVersion；未登录时为空的不加
 * </pre>
 */
public class CommonParamInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        addHeader(builder, "token", MyApplication.token);
        addHeader(builder, "userGuid", MyApplication.userGuid);
        addHeader(builder, "appVersion", MyApplication.appVersion);
        return chain.proceed(builder.build());
    }

    private void addHeader(Request.Builder builder, String name, String value) {
        if (value != null) {
            // header() replaces any header of the same name already on the request; a null value
            // is skipped because OkHttp rejects null header values.
            builder.header(name, value);
        }
    }
}
