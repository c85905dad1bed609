/*
 * Helpers the mission tests share for creating and signing in users through the phone check,
 * registration and login screens, reading codes from the test server and checking the signed-in
 * guid. Phone numbers come from one counter shared by all subclasses.
 */
package com.symelix.redenvelopes.bizz.mission;

import android.app.Activity;
import android.content.Intent;

import com.symelix.redenvelopes.AppTestBase;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bizz.account.LoginActivity;
import com.symelix.redenvelopes.bizz.account.RegisterActivity;
import com.symelix.redenvelopes.bizz.account.VerifyPhoneActivity;
import com.symelix.redenvelopes.bizz.usertag.TagSelectActivity;
import com.symelix.redenvelopes.utils.UserInfoUtils;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

/** Signs users up and in through the app's own phone check, registration and login screens. */
abstract class MissionTestBase extends AppTestBase {

    /**
     * Seeded from the clock and multiplied by ten, so separate runs usually begin at different
     * phone numbers; the seed stays under 10,000,000.
     */
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1000000) * 10);
    /**
     * Every user gets this password, which login relies on.
     */
    static final String PASSWORD = "secret123";

    static String newPhone() {
        // Keeps the last eight digits of the counter, so 1234561 gives 13701234561.
        return String.format("137%08d", PHONES.incrementAndGet() % 100000000);
    }

    /**
     * Guid of the user the app currently has stored.
     */
    static String me() {
        return UserInfoUtils.getUserInfo(RuntimeEnvironment.getApplication()).getGuid();
    }

    /** Phone check -> registration with the codes the server made; returns the new user's guid. */
    static String register(String phone) {
        VerifyPhoneActivity verify = open(VerifyPhoneActivity.class, new Intent());
        type(verify, R.id.et_account, phone);
        click(verify, R.id.btn_next);
        RegisterActivity reg = follow(verify, RegisterActivity.class);
        // The registration screen's image captcha has to be issued before it can be typed.
        waitUntil("captcha", () -> server.lastCaptcha(phone) != null);
        type(reg, R.id.et_img_code, server.lastCaptcha(phone));
        click(reg, R.id.btn_get_verify_code);
        waitUntil("sms code", () -> server.lastSmsCode(phone) != null);
        type(reg, R.id.et_verify_code, server.lastSmsCode(phone));
        type(reg, R.id.et_pwd, PASSWORD);
        click(reg, R.id.btn_determine);
        // Reaching the tag selection screen marks the registration as done; me then gives the new
        // guid.
        waitForStart(reg, TagSelectActivity.class);
        return me();
    }

    /** Phone check -> login as an existing user. */
    static void login(String phone, String guid) {
        VerifyPhoneActivity verify = open(VerifyPhoneActivity.class, new Intent());
        type(verify, R.id.et_account, phone);
        click(verify, R.id.btn_next);
        LoginActivity login = follow(verify, LoginActivity.class);
        type(login, R.id.et_account, phone);
        type(login, R.id.et_pwd, PASSWORD);
        click(login, R.id.btn_determine);
        // Logged in once the stored user's guid is the one given.
        waitUntil("login", () -> guid.equals(me()));
    }

    /** The mission hub as the app opens it. */
    static MissionMainActivity hub() {
        return open(MissionMainActivity.class, new Intent());
    }

    static <T extends Activity> T tap(Activity from, int id, Class<T> next) {
        click(from, id);
        return follow(from, next);
    }
}
