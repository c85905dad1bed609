/*
 * Exercises the account screens end to end against the shared server. Each test uses its own phone
 * number, drives the real activities with typed text and clicks, and reads captchas and SMS codes
 * back from the server. Results are judged by UserInfoUtils' login state, toasts, shown dialogs
 * and which activity a screen asks to start. The version test changes server settings and restores
 * them in finally, since later tests in the same JVM see the same server.
 */
package com.symelix.redenvelopes.bizz.account;

import android.content.Intent;
import android.widget.TextView;

import com.symelix.redenvelopes.AppTestBase;
import com.symelix.redenvelopes.MainActivity;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bizz.splash.SplashActivity;
import com.symelix.redenvelopes.utils.SPUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.LoadingDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register with tags, log in, wrong password, forgotten password, relaunch with the stored login (and the update prompts). */
public class AccountTest extends AppTestBase {

    @Test
    public void registerWithTagsThenRelaunchGoesStraightToMain() {
        // A completed registration leaves the user logged in.
        registerThroughApp("13800000001", "secret1");
        assertTrue(UserInfoUtils.isLogin(org.robolectric.RuntimeEnvironment.getApplication()));

        // With first_launch stored as false, the splash is expected to go straight to MainActivity
        // on the stored login.
        SPUtils.put(org.robolectric.RuntimeEnvironment.getApplication(), "first_launch", false);
        SplashActivity splash = open(SplashActivity.class, new Intent());
        open(MainActivity.class, waitForStart(splash, MainActivity.class));

        // A newer version the server requires stops at the splash; one it offers asks on the main screen
        try {
            server.setAppVersions(999, 999, "https://example.org/app.apk", "");
            SplashActivity forced = open(SplashActivity.class, new Intent());
            waitUntil("forced update", () -> dialogShown("有新版本，需要更新后才能使用！"));
            // The required update keeps the splash open: it is not finishing, and no start is
            // awaited from it.
            assertFalse(forced.isFinishing());
            server.setAppVersions(999, 1, "https://example.org/app.apk", "");
            SplashActivity optional = open(SplashActivity.class, new Intent());
            open(MainActivity.class, waitForStart(optional, MainActivity.class));
            // dialogShown counts only dialogs still showing, so the optional prompt must stay up
            // over the main screen.
            assertTrue(dialogShown("有新版本，是否更新？"));
        } finally {
            // Runs even when an assertion fails, so later tests on the shared server are not met
            // by an update prompt.
            server.setAppVersions(1, 1, "", "");
        }
    }

    /**
     * Scans every dialog Robolectric recorded and matches the platform message view's text
     * exactly; dialogs dismissed since then do not count.
     */
    private static boolean dialogShown(String message) {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            android.view.View text = dialog.findViewById(android.R.id.message);
            if (dialog.isShowing() && text instanceof TextView && message.equals(((TextView) text).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void logInAgainAndWrongPasswordIsRefused() {
        registerThroughApp("13800000002", "secret2");
        UserInfoUtils.logout(org.robolectric.RuntimeEnvironment.getApplication(), false, null);

        VerifyPhoneActivity verify = open(VerifyPhoneActivity.class, new Intent());
        // The next button stays disabled until a phone number is typed.
        assertFalse("empty phone", verify.findViewById(R.id.btn_next).isEnabled());
        type(verify, R.id.et_account, "13800000002");
        assertTrue(verify.findViewById(R.id.btn_next).isEnabled());
        click(verify, R.id.btn_next);
        // An already registered number leads to LoginActivity with the phone filled in, where a
        // new number leads to RegisterActivity.
        LoginActivity login = follow(verify, LoginActivity.class);
        assertEquals("13800000002", text(login, R.id.et_account));

        type(login, R.id.et_pwd, "wrong-pass");
        assertTrue("password masked", ((TextView) login.findViewById(R.id.et_pwd)).getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        click(login, R.id.btn_determine);
        // waitForToast looks only at toasts shown since the last click, so this refusal must come
        // from this attempt.
        waitForToast("密码错误！");
        assertFalse(UserInfoUtils.isLogin(login));

        type(login, R.id.et_pwd, "secret2");
        click(login, R.id.btn_determine);
        // The same login screen is reused: the refusal left it open and usable.
        waitForStart(login, MainActivity.class);
        assertEquals("13800000002", UserInfoUtils.getUserInfo(login).getAccount());
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        registerThroughApp("13800000003", "secret3");
        UserInfoUtils.logout(org.robolectric.RuntimeEnvironment.getApplication(), false, null);

        LoginActivity login = open(LoginActivity.class,
                new Intent().putExtra("account", "13800000003"));
        click(login, R.id.btn_forget_pwd);
        UpdatePWDActivity update = follow(login, UpdatePWDActivity.class);
        // The reset screen requests its captcha on opening, with no click, so the test waits for
        // the server to have one.
        waitUntil("captcha", () -> server.lastCaptcha("13800000003", 3) != null);
        type(update, R.id.et_img_code, server.lastCaptcha("13800000003", 3));
        click(update, R.id.btn_get_verify_code);
        waitUntil("sms code", () -> server.lastSmsCode("13800000003", 3) != null);
        type(update, R.id.et_verify_code, server.lastSmsCode("13800000003", 3));
        type(update, R.id.et_pwd, "newpass3");
        click(update, R.id.btn_determine);
        // The reset screen closes itself, which leaves the earlier login screen in front.
        waitUntil("update closes", update::isFinishing);

        // The old password must now be refused.
        type(login, R.id.et_pwd, "secret3");
        click(login, R.id.btn_determine);
        waitForToast("密码错误！");
        type(login, R.id.et_pwd, "newpass3");
        click(login, R.id.btn_determine);
        waitForStart(login, MainActivity.class);
    }

    @Test
    public void cancelledRegistrationLeavesThePhoneScreenFree() {
        // This number is never registered, so next leads to RegisterActivity.
        VerifyPhoneActivity verify = open(VerifyPhoneActivity.class, new Intent());
        type(verify, R.id.et_account, "13800000004");
        click(verify, R.id.btn_next);
        Intent register = waitForStart(verify, RegisterActivity.class);
        // Hands RESULT_CANCELED back to the phone screen, as when the user backs out of
        // registration.
        shadowOf(verify).receiveResult(register, android.app.Activity.RESULT_CANCELED, null);
        assertFalse(verify.isFinishing());
        // No loading dialog may still be showing once the cancel is handled.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("loading dialog over the phone screen", dialog instanceof LoadingDialog && dialog.isShowing());
        }
    }
}
