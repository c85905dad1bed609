/*
 * Walks the settings screens, registering a new user in each test. settings opens SettingActivity
 * and waits until its phone row shows the given number, which marks the screen as loaded. editText
 * taps a profile row, follows the MultipleRowsTextSettingActivity it starts, types, saves and
 * waits for the editor to finish. The tests cover profile edits seen again on a fresh
 * UserSettingActivity, logout, the refusal of empty text, and the password checks in the order the
 * screen applies them. They also cover the two-step phone change, which needs stub-server captchas
 * and SMS codes for both the old and the new number.
 */
package com.symelix.redenvelopes.bizz.settings;

import android.content.Intent;

import com.symelix.redenvelopes.AppTestBase;
import com.symelix.redenvelopes.MainActivity;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bizz.account.LoginActivity;
import com.symelix.redenvelopes.bizz.account.VerifyPhoneActivity;
import com.symelix.redenvelopes.bizz.settings.account.ModifyPWDActivity;
import com.symelix.redenvelopes.bizz.settings.account.ModifyPhoneActivity;
import com.symelix.redenvelopes.bizz.settings.user.UserSettingActivity;
import com.symelix.redenvelopes.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Settings, profile editing, phone and password changes, logout. */
public class SettingsProfileTest extends AppTestBase {

    /**
     * Returns only after tv_phone equals phone, so the caller's next click reaches a screen that
     * has its account data.
     */
    private static SettingActivity settings(String phone) {
        SettingActivity s = open(SettingActivity.class, new Intent());
        waitUntil("settings loaded", () -> phone.equals(text(s, R.id.tv_phone)));
        return s;
    }

    private static void editText(UserSettingActivity profile, int row, String value) {
        click(profile, row);
        MultipleRowsTextSettingActivity edit = follow(profile, MultipleRowsTextSettingActivity.class);
        type(edit, R.id.edit_text, value);
        click(edit, R.id.btn_finish);
        // Waiting for the editor to finish keeps the next edit from starting before this save has
        // been answered.
        waitUntil("saved", edit::isFinishing);
    }

    @Test
    public void profileChangesShowAfterReopeningAndLogoutReturnsToPhoneCheck() {
        registerThroughApp("13900030001", "abc123");
        SettingActivity settings = settings("13900030001");
        click(settings, R.id.ll_personal_info);
        UserSettingActivity profile = follow(settings, UserSettingActivity.class);
        // A new user's nickname shows as the masked phone: 139****0001 for 13900030001.
        waitUntil("profile", () -> "139****0001".equals(text(profile, R.id.tv_nickname)));

        editText(profile, R.id.ll_nickname, "红包达人");
        editText(profile, R.id.ll_signature, "天天开心");

        // A freshly opened profile shows the new values, so they outlived the screens that edited
        // them.
        UserSettingActivity again = open(UserSettingActivity.class, new Intent());
        waitUntil("new nickname", () -> "红包达人".equals(text(again, R.id.tv_nickname)));
        // Once set, the signature row shows only 已设置, and the text itself is kept in the view's
        // tag.
        assertEquals("已设置", text(again, R.id.tv_signature));
        assertEquals("天天开心", again.findViewById(R.id.tv_signature).getTag());

        click(settings, R.id.btn_logout);
        waitUntil("settings closed", settings::isFinishing);
        assertFalse(UserInfoUtils.isLogin(RuntimeEnvironment.getApplication()));
        // After logout, MainActivity routes to the phone check.
        follow(open(MainActivity.class, new Intent()), VerifyPhoneActivity.class);
    }

    @Test
    public void emptyNicknameIsRefused() {
        registerThroughApp("13900030002", "abc123");
        // With these extras and nothing typed, finishing is refused with a toast and the screen
        // stays open.
        Intent intent = new Intent().putExtra("title", "设置昵称").putExtra("textSize", 30).putExtra("type", 1);
        MultipleRowsTextSettingActivity edit = open(MultipleRowsTextSettingActivity.class, intent);
        click(edit, R.id.btn_finish);
        waitForToast("填写信息不能为空");
        assertFalse(edit.isFinishing());
    }

    @Test
    public void passwordChangeNeedsTheOldOneAndTheNewOneLogsIn() {
        registerThroughApp("13900030003", "abc123");
        click(settings("13900030003"), R.id.ll_pwd);
        // ModifyPWDActivity is opened directly here rather than followed from the settings click.
        ModifyPWDActivity pwd = open(ModifyPWDActivity.class, new Intent());
        type(pwd, R.id.et_old_pwd, "abc123");
        // Checks come in this order: length first (five characters are refused), then the
        // confirmation match, then the old password; each retry fixes only what the previous toast
        // named.
        type(pwd, R.id.et_pwd, "xyz78");
        type(pwd, R.id.et_confirm_pwd, "xyz78");
        click(pwd, R.id.btn_determine);
        waitForToast("新密码不能少于6位");
        type(pwd, R.id.et_pwd, "xyz789");
        click(pwd, R.id.btn_determine);
        waitForToast("两次输入的密码不一致");
        type(pwd, R.id.et_old_pwd, "wrong1");
        type(pwd, R.id.et_confirm_pwd, "xyz789");
        click(pwd, R.id.btn_determine);
        waitForToast("原密码错误");
        type(pwd, R.id.et_old_pwd, "abc123");
        click(pwd, R.id.btn_determine);
        waitUntil("changed", pwd::isFinishing);

        // Logs out locally so that the login below shows the server now accepts xyz789.
        UserInfoUtils.logout(RuntimeEnvironment.getApplication(), true, null);
        LoginActivity login = open(LoginActivity.class, new Intent().putExtra("account", "13900030003"));
        type(login, R.id.et_pwd, "xyz789");
        click(login, R.id.btn_determine);
        waitForStart(login, MainActivity.class);
        assertTrue(UserInfoUtils.isLogin(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void phoneChangesToAFreeNumberWithItsSmsCode() {
        // Registering 13900030004 first gives the phone change a number that already has an
        // account.
        registerThroughApp("13900030004", "abc123");
        registerThroughApp("13900030005", "abc123");
        SettingActivity settings = settings("13900030005");
        click(settings, R.id.ll_phone);
        ModifyPhoneActivity modify = follow(settings, ModifyPhoneActivity.class);
        waitUntil("old phone", () -> "13900030005".equals(text(modify, R.id.tv_phone)));
        click(modify, R.id.btn_determine);
        waitForToast("请输入短信验证码");
        // Captcha and SMS lookups take the phone and a flow number, 4 for proving the old phone
        // and 5 for the new one in this change.
        type(modify, R.id.et_pic, server.lastCaptcha("13900030005", 4));
        click(modify, R.id.btn_code);
        waitForToast("发送验证码成功");
        // Reads the SMS code only once the stub server holds one for this phone and flow.
        waitUntil("old sms", () -> server.lastSmsCode("13900030005", 4) != null);
        type(modify, R.id.et_sms, server.lastSmsCode("13900030005", 4));
        click(modify, R.id.btn_determine);
        waitUntil("second step", () -> modify.findViewById(R.id.ll_second).isShown());

        // A number that has an account is refused.
        type(modify, R.id.et_new_account, "13900030004");
        // Each new number typed gets its own captcha, awaited before it is entered.
        waitUntil("captcha", () -> server.lastCaptcha("13900030004", 5) != null);
        type(modify, R.id.et_new_pic, server.lastCaptcha("13900030004", 5));
        click(modify, R.id.btn_code_new);
        waitForToast("发送验证码成功");
        waitUntil("sms", () -> server.lastSmsCode("13900030004", 5) != null);
        type(modify, R.id.et_new_sms, server.lastSmsCode("13900030004", 5));
        click(modify, R.id.btn_determine);
        // The taken number ends in a failure toast, and the same screen is reused for a free
        // number.
        waitForToast("失败");

        type(modify, R.id.et_new_account, "13900030006");
        waitUntil("captcha", () -> server.lastCaptcha("13900030006", 5) != null);
        type(modify, R.id.et_new_pic, server.lastCaptcha("13900030006", 5));
        click(modify, R.id.btn_code_new);
        waitForToast("发送验证码成功");
        waitUntil("sms", () -> server.lastSmsCode("13900030006", 5) != null);
        type(modify, R.id.et_new_sms, server.lastSmsCode("13900030006", 5));
        click(modify, R.id.btn_determine);
        waitUntil("changed", modify::isFinishing);
        // Settings showing 13900030006 proves the account's phone changed.
        settings("13900030006");
    }
}
