package com.symelix.redenvelopes;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against the stand-in server, which one JVM shares across tests.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = SharedServer.get();
    }

    /** Each test is a fresh install: process-wide state (the stored-user cache, ButterKnife's click gate) starts new. */
    @Before
    public void freshProcess() throws Exception {
        java.lang.reflect.Field user = com.symelix.redenvelopes.utils.UserInfoUtils.class.getDeclaredField("user");
        user.setAccessible(true);
        user.set(null, null);
        // ButterKnife re-enables clicks with a runnable on the main looper, which Robolectric drops
        // between tests: a click at the end of one test would otherwise leave clicks off in the next.
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    @Before
    public void grantPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_CONTACTS);
    }

    /** Lets the main looper run, network answers included, until the condition holds. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Waits until the activity starts another one and returns that intent. */
    protected static Intent waitForStart(Activity from, Class<? extends Activity> expected) {
        Intent[] started = new Intent[1];
        waitUntil("start of " + expected.getSimpleName(), () -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            while (next != null && next.getComponent() != null
                    && !next.getComponent().getClassName().equals(expected.getName())) {
                next = shadowOf(from).getNextStartedActivity();
            }
            started[0] = next;
            return next != null;
        });
        assertNotNull(started[0]);
        return started[0];
    }

    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened =
            new java.util.ArrayList<>();

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    /** Closes the screens a test opened, so their timers stop before the next test. */
    @org.junit.After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished or destroyed by the app
            }
        }
        opened.clear();
        // Robolectric drops the main looper's pending messages between tests, so loads that wait
        // on them (Glide futures on io threads) never finish: start each test with fresh pools.
        com.bumptech.glide.Glide.tearDown();
        io.reactivex.schedulers.Schedulers.shutdown();
        io.reactivex.schedulers.Schedulers.start();
    }

    /** Follows a start from one screen to the next, as the app opens it. */
    protected static <T extends Activity> T follow(Activity from, Class<T> cls) {
        return open(cls, waitForStart(from, cls));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        toastMark = ShadowToast.shownToastCount();
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Registers a new account the way a user does: phone check, captcha and SMS code from the
     * server, password, one tag on each tag page. Ends with MainActivity started.
     */
    protected static void registerThroughApp(String phone, String password) {
        com.symelix.redenvelopes.bizz.account.VerifyPhoneActivity verify =
                open(com.symelix.redenvelopes.bizz.account.VerifyPhoneActivity.class, new Intent());
        type(verify, R.id.et_account, phone);
        click(verify, R.id.btn_next);
        com.symelix.redenvelopes.bizz.account.RegisterActivity register =
                follow(verify, com.symelix.redenvelopes.bizz.account.RegisterActivity.class);
        waitUntil("captcha", () -> server.lastCaptcha(phone) != null);
        type(register, R.id.et_img_code, server.lastCaptcha(phone));
        click(register, R.id.btn_get_verify_code);
        waitUntil("sms code", () -> server.lastSmsCode(phone) != null);
        type(register, R.id.et_verify_code, server.lastSmsCode(phone));
        type(register, R.id.et_pwd, password);
        click(register, R.id.btn_determine);
        com.symelix.redenvelopes.bizz.usertag.TagSelectActivity tags =
                follow(register, com.symelix.redenvelopes.bizz.usertag.TagSelectActivity.class);
        for (int page = 0; page < 3; page++) {
            android.widget.GridView grid = tags.findViewById(R.id.grid_view);
            int before = page;
            waitUntil("tag page " + page, () -> grid.getChildCount() > 0
                    && tags.getTitle().toString().equals(TAG_TITLES[before]));
            grid.performItemClick(grid.getChildAt(0), 0, 0);
            shadowOf(getMainLooper()).idle();
            assertTrue("the tapped tag shows picked after the grid lays it out", grid.getChildAt(0).isActivated());
            click(tags, R.id.btn_determine);
        }
        waitForStart(tags, MainActivity.class);
    }

    /** Signs in an existing account on the login screen. Ends with MainActivity started. */
    protected static void logInThroughApp(String phone, String password) {
        com.symelix.redenvelopes.bizz.account.LoginActivity login =
                open(com.symelix.redenvelopes.bizz.account.LoginActivity.class, new Intent().putExtra("account", phone));
        type(login, R.id.et_pwd, password);
        click(login, R.id.btn_determine);
        waitForStart(login, MainActivity.class);
    }

    private static final String[] TAG_TITLES = {"选择兴趣", "选择职业", "选择梦想"};

    /** Waits for a toast with this text among those shown since the last click (a later one may cover it). */
    protected static void waitForToast(String text) {
        waitUntil("toast " + text, () -> {
            java.util.List<android.widget.Toast> shown =
                    shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
            for (int i = toastMark; i < shown.size(); i++) {
                if (text.equals(toastText(shown.get(i)))) {
                    return true;
                }
            }
            return false;
        });
    }

    private static int toastMark;

    private static String toastText(android.widget.Toast toast) {
        try {
            java.lang.reflect.Field field = ShadowToast.class.getDeclaredField("text");
            field.setAccessible(true);
            return (String) field.get(shadowOf(toast));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
