/*
 * Checks the two ways a push notification reaches a screen, and the forced logout triggered by the
 * chat client. push builds the extra that PushActivity reads: a JSON body whose custom field holds
 * either a URL or a class name with a query. tap goes through the Umeng click handler instead and
 * returns the first activity started after it. Logged out, neither route reaches the named target;
 * logged in, a URL opens WebViewActivity with it as url, and a class name opens that screen with
 * its query value as an extra. disconnect calls the last connection listener registered on
 * EMClient.
 */
package com.symelix.redenvelopes.bizz.push;

import android.app.Application;
import android.content.Intent;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.symelix.redenvelopes.AppTestBase;
import com.symelix.redenvelopes.MainActivity;
import com.symelix.redenvelopes.bizz.account.VerifyPhoneActivity;
import com.symelix.redenvelopes.bizz.account.UpdatePWDActivity;
import com.symelix.redenvelopes.bizz.common.WebViewActivity;
import com.symelix.redenvelopes.bizz.splash.SplashActivity;
import com.symelix.redenvelopes.utils.UserInfoUtils;

import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A tapped push, from the vendor channel or in the app, opens the web page or the screen it names, with its
 * extras; the chat server signing the account out elsewhere logs the app out.
 */
public class PushTest extends AppTestBase {

    /**
     * Wraps custom in the nested JSON the extra carries, with after_open set to go_custom; custom
     * is pasted in unescaped, so it must not hold quotes or backslashes.
     */
    private static Intent push(String custom) {
        return new Intent().putExtra("body",
                "{\"body\":{\"after_open\":\"go_custom\",\"custom\":\"" + custom + "\"}}");
    }

    @Test
    public void pushOpensTheNamedScreenOrWebPage() {
        // Before any registration the same push sends PushActivity to SplashActivity instead of
        // the web page.
        PushActivity logout = open(PushActivity.class, push("https://example.org/news"));
        waitForStart(logout, SplashActivity.class);

        registerThroughApp("13800000011", "secret11");
        PushActivity web = open(PushActivity.class, push("https://example.org/news"));
        assertEquals("https://example.org/news", waitForStart(web, WebViewActivity.class).getStringExtra("url"));

        // The part after ? becomes an extra: account=13800000011 arrives as
        // getStringExtra("account") on UpdatePWDActivity.
        PushActivity screen = open(PushActivity.class,
                push(UpdatePWDActivity.class.getName() + "?account=13800000011"));
        assertEquals("13800000011", waitForStart(screen, UpdatePWDActivity.class).getStringExtra("account"));
    }

    /** Taps a notification the app's own push channel shows; returns the screen it starts, or null. */
    private static Intent tap(String custom) {
        Application app = RuntimeEnvironment.getApplication();
        // Drains the queue of started activities so the value returned below can only come from
        // this tap.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop the screens started before the tap
        }
        UMessage message = new UMessage();
        message.custom = custom;
        // Calls the click handler the app installed on PushAgent directly, with the message's
        // custom field set as a notification would carry it.
        UmengNotificationClickHandler handler = PushAgent.getInstance(app).getNotificationClickHandler();
        handler.dealWithCustomAction(app, message);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void tappedNotificationOpensTheNamedScreenOrWebPageOnlyWhenLoggedIn() {
        // Logged out, the handler starts no screen, so the drained queue yields null.
        assertNull(tap("https://example.org/news"));

        registerThroughApp("13800000012", "secret12");
        Intent web = tap("https://example.org/news");
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.org/news", web.getStringExtra("url"));
        Intent screen = tap(UpdatePWDActivity.class.getName() + "?account=13800000012");
        assertEquals(UpdatePWDActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals("13800000012", screen.getStringExtra("account"));
    }

    /** The chat server tells the app its connection dropped with this code (the listener the running app added). */
    @SuppressWarnings("unchecked")
    private static void disconnect(int error) throws ReflectiveOperationException {
        // The listener list is a private field of EMClient, so it is read by reflection and made
        // accessible first.
        java.lang.reflect.Field field = EMClient.class.getDeclaredField("connectionListeners");
        field.setAccessible(true);
        java.util.List<EMConnectionListener> listeners = (java.util.List<EMConnectionListener>) field.get(EMClient.getInstance());
        listeners.get(listeners.size() - 1).onDisconnected(error);
        // Idles the main looper so anything the listener posted there, such as the toast and the
        // logout, runs before this returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void signedInOnAnotherDeviceLogsOutToThePhoneCheck() throws Exception {
        registerThroughApp("13800000013", "secret13");
        Application app = RuntimeEnvironment.getApplication();
        // The test shows code 2 leaving the login in place, while 206 below ends it.
        disconnect(2);
        assertTrue(UserInfoUtils.isLogin(app));

        disconnect(206);
        waitForToast("您的账号在另一台设备登录，已经自动退出当前登录");
        assertFalse(UserInfoUtils.isLogin(app));
        Intent restart = null;
        // Keeps only the last started intent; the assertion requires it to be the MainActivity
        // restart.
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            restart = next;
        }
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // Opening MainActivity with that intent while logged out goes on to VerifyPhoneActivity.
        waitForStart(open(MainActivity.class, restart), VerifyPhoneActivity.class);
    }
}
