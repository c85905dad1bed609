package com.symelix.redenvelopes.bizz.push;

import android.content.Intent;

import com.symelix.redenvelopes.AppTestBase;
import com.symelix.redenvelopes.bizz.account.UpdatePWDActivity;
import com.symelix.redenvelopes.bizz.common.WebViewActivity;
import com.symelix.redenvelopes.bizz.splash.SplashActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** J2: a tapped push opens the web page or the screen it names, with its extras. */
public class PushTest extends AppTestBase {

    private static Intent push(String custom) {
        return new Intent().putExtra("body",
                "{\"body\":{\"after_open\":\"go_custom\",\"custom\":\"" + custom + "\"}}");
    }

    @Test
    public void pushOpensTheNamedScreenOrWebPage() {
        PushActivity logout = open(PushActivity.class, push("https://example.org/news"));
        waitForStart(logout, SplashActivity.class);

        registerThroughApp("13800000011", "secret11");
        PushActivity web = open(PushActivity.class, push("https://example.org/news"));
        assertEquals("https://example.org/news", waitForStart(web, WebViewActivity.class).getStringExtra("url"));

        PushActivity screen = open(PushActivity.class,
                push(UpdatePWDActivity.class.getName() + "?account=13800000011"));
        assertEquals("13800000011", waitForStart(screen, UpdatePWDActivity.class).getStringExtra("account"));
    }
}
