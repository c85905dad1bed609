/*
 * Handles a tap on a push notification. onMessage reads the JSON "body" extra and sends logged-out
 * users to SplashActivity. Otherwise Gson parses the payload into UmengMsg and Body. A "go_custom"
 * message with a non-empty custom value opens an "http" URL in WebViewActivity, or else starts the
 * activity that ParamsHandleUtil extracts, with its parameters as extras. Every other case falls
 * back to SplashActivity, and each branch ends with finish(). onCreate and onDestroy keep the
 * activity on MyApplication's stack while it lives.
 */
package com.symelix.redenvelopes.bizz.push;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.symelix.redenvelopes.base.MyApplication;
import com.symelix.redenvelopes.bizz.common.WebViewActivity;
import com.symelix.redenvelopes.bizz.splash.SplashActivity;
import com.symelix.redenvelopes.utils.L;
import com.symelix.redenvelopes.utils.ParamsHandleUtil;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.umeng.message.UmengNotifyClickActivity;

import java.util.Map;

public class PushActivity extends UmengNotifyClickActivity {

    /**
     * Pushes this activity onto MyApplication's stack; the matching remove in onDestroy takes it
     * off again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MyApplication)getApplication()).stack.push(this);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        L.d(body);
        // Login is checked before the payload is parsed, so a logged-out user always lands on
        // SplashActivity whatever the message holds.
        if (!UserInfoUtils.isLogin(this)) {
            Intent intent1 = new Intent(this, SplashActivity.class);
            startActivity(intent1);
            finish();
            return;
        }
        UmengMsg umengMsg = new Gson().fromJson(body, UmengMsg.class);
        // Only a body whose after_open equals "go_custom" is routed; a missing body or any other
        // after_open value drops to the splash branch at the bottom.
        if (umengMsg.getBody() != null && TextUtils.equals("go_custom", umengMsg.getBody().getAfter_open())) {
            if (!TextUtils.isEmpty(umengMsg.getBody().getCustom())) {
                // A custom value starting with "http" is treated as a page URL; anything else is
                // split into an activity class name and parameters.
                if (umengMsg.getBody().getCustom().startsWith("http")) {
                    WebViewActivity.actionStart(this, "点红包", umengMsg.getBody().getCustom(), true);
                } else {
                    String action = ParamsHandleUtil.getAction(umengMsg.getBody().getCustom());
                    Map<String, String> params = ParamsHandleUtil.getParams(umengMsg.getBody().getCustom());
                    Intent intent1 = new Intent();
                    // setClassName(Context, String) uses this app's package, so the action must be
                    // the full class name of an activity declared in this app.
                    intent1.setClassName(this, action);
                    // Each parsed parameter becomes a String extra under the same key.
                    for (String key : params.keySet()) {
                        intent1.putExtra(key, params.get(key));
                        L.d(key + ":" + params.get(key));
                    }
                    L.d(action);
                    // startActivity throws, for example ActivityNotFoundException, when the action
                    // names no declared activity; the catch falls back to SplashActivity.
                    try {
                        startActivity(intent1);
                    } catch (Exception e) {
                        Intent intentMain = new Intent(this, SplashActivity.class);
                        startActivity(intentMain);
                    }
                }
                // Finishing after the launch leaves no blank screen behind the opened page.
                finish();
            } else {
                Intent intent1 = new Intent(this, SplashActivity.class);
                startActivity(intent1);
                finish();
            }

        } else {
            Intent intent1 = new Intent(this, SplashActivity.class);
            startActivity(intent1);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((MyApplication)getApplication()).stack.remove(this);
    }

    /**
     * Gson fills these fields by matching JSON keys to field names, so the names must keep the
     * payload's spelling; only body is read here.
     */
    public class UmengMsg {
        private Body body;
        private String display_type;
        private String msg_id;

        public Body getBody() {
            return body;
        }

    }

    /**
     * Fields mirror the keys of the payload's body object; onMessage reads only after_open and
     * custom.
     */
    public class Body {
        private String play_lights;
        private String play_vibrate;
        private String play_sound;
        private String after_open;
        private String custom;
        private String ticker;
        private String title;
        private String text;

        public String getCustom() {
            return custom;
        }

        public String getAfter_open() {
            return after_open;
        }

    }
}
