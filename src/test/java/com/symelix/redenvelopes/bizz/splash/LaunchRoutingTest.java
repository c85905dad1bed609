package com.symelix.redenvelopes.bizz.splash;

import android.content.Intent;

import com.symelix.redenvelopes.AppTestBase;
import com.symelix.redenvelopes.bizz.account.VerifyPhoneActivity;
import com.symelix.redenvelopes.bizz.welcome.WelcomeActivity;
import com.symelix.redenvelopes.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertTrue;

/** The launcher routes to welcome on a first launch, then to the phone check while logged out. */
public class LaunchRoutingTest extends AppTestBase {

    @Test
    public void firstLaunchShowsWelcomeThenPhoneCheck() {
        SplashActivity splash = open(SplashActivity.class, new Intent());
        WelcomeActivity welcome = follow(splash, WelcomeActivity.class);
        assertTrue(splash.isFinishing());
        click(welcome, R.id.btn_start);
        follow(welcome, VerifyPhoneActivity.class);

        // The second launch skips the welcome screen.
        SplashActivity again = open(SplashActivity.class, new Intent());
        follow(again, VerifyPhoneActivity.class);
    }

    /** Leaving the splash for a moment before the first location fix still starts the app on return. */
    @Test
    public void splashLeftBeforeTheFixStartsOnReturn() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, new Intent())
                .create().start().resume();
        splash.pause().resume();
        waitForStart(splash.get(), WelcomeActivity.class);
        splash.pause().stop().destroy();
    }
}
