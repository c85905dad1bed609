/*
 * Welcome screen whose single button sends the user on and then closes this screen. A logged-in
 * user goes to the main page, and anyone else goes to phone verification.
 */
package com.symelix.redenvelopes.bizz.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.symelix.redenvelopes.MainActivity;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.BaseActivity;
import com.symelix.redenvelopes.bizz.account.VerifyPhoneActivity;
import com.symelix.redenvelopes.utils.UserInfoUtils;

/**
 * 首次启动的欢迎页，点击“立即体验”后登录或进入首页
 */
public class WelcomeActivity extends BaseActivity {

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, WelcomeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        setImmersive();
        findViewById(R.id.btn_start).setOnClickListener(v -> {
            if (UserInfoUtils.isLogin(this)) {
                MainActivity.actionStart(this);
            } else {
                VerifyPhoneActivity.actionStart(this);
            }
            // Finishing removes the welcome page from the back stack, so pressing Back on the next
            // page does not return here.
            finish();
        });
    }
}
