/*
 * Reuses WebViewActivity for the user agreement: actionStart builds its intent with a fixed title
 * and API.USER_PROTOCOL_URL and starts it from the given context.
 */
package com.symelix.redenvelopes.bizz.protocol;

import android.content.Context;

import com.symelix.redenvelopes.bizz.common.WebViewActivity;
import com.symelix.redenvelopes.net.API;

/**
 * 用户协议：在网页页面里打开协议地址
 */
public class UserProtocolActivity extends WebViewActivity {

    public static void actionStart(Context context) {
        context.startActivity(intent(context, UserProtocolActivity.class, "用户协议", API.USER_PROTOCOL_URL, false));
    }
}
