/*
 * Runs one user through binding a bank card and managing the pay password against the stub server.
 * Without a card, withdrawal shows only the add-card row and leads to the card list. The pay row
 * in settings first refuses with a real-name toast and also opens that list. Binding goes through
 * the card-number check, card details and captcha plus SMS verification. Once the card is bound,
 * pay settings open, and the PIN is set, changed with the old one, and recovered with the ID
 * number given at binding. pin puts a whole six-digit entry into the PasswordEditText at once.
 */
package com.symelix.redenvelopes.bizz.wallet;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.symelix.redenvelopes.AppTestBase;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.Screens;
import com.symelix.redenvelopes.bizz.settings.SettingActivity;
import com.symelix.redenvelopes.bizz.settings.pay.FindBackPayPwdActivity;
import com.symelix.redenvelopes.bizz.settings.pay.PayPwdSettingsActivity;
import com.symelix.redenvelopes.bizz.settings.pay.PaySettingsActivity;
import com.symelix.redenvelopes.bizz.wallet.bankcard.BankCardListActivity;
import com.symelix.redenvelopes.bizz.wallet.bankcard.CardInfoInputActivity;
import com.symelix.redenvelopes.bizz.wallet.bankcard.CardVerifyCodeActivity;
import com.symelix.redenvelopes.bizz.wallet.bankcard.CheckCardInfoActivity;
import com.symelix.redenvelopes.bizz.wallet.cashwithdrawal.CashWithdrawalActivity;
import com.symelix.redenvelopes.widget.PasswordEditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Bank card binding (reached from withdrawal without a card and from settings before real-name) and the pay password. */
public class BankCardAndPayPasswordTest extends AppTestBase {
    /**
     * One phone for the whole flow; it is also entered as the card's phone and as the recovery
     * account.
     */
    private static final String PHONE = "13900030010";

    /**
     * Each call is one complete entry, taken by the screen as a step of its set, confirm or
     * old-PIN sequence.
     */
    private static void pin(PayPwdSettingsActivity screen, String pin) {
        ((PasswordEditText) screen.findViewById(R.id.edt)).setText(pin);
    }

    @Test
    public void cardBoundWithSmsCodeIsListedAndPayPasswordIsSetThenChanged() {
        registerThroughApp(PHONE, "abc123");
        CashWithdrawalActivity cash = open(CashWithdrawalActivity.class, new Intent());
        waitUntil("no card", () -> cash.findViewById(R.id.ll_card).getVisibility() == View.GONE);
        // With no card, the row's visible text is only the add-card label.
        assertEquals("添加银行卡\n", Screens.shown(cash.findViewById(R.id.ll_no_card)));
        click(cash, R.id.ll_no_card);
        waitForStart(cash, BankCardListActivity.class);
        SettingActivity settings = open(SettingActivity.class, new Intent());
        waitUntil("settings", () -> PHONE.equals(text(settings, R.id.tv_phone)));
        click(settings, R.id.ll_pay);
        // Before real-name the pay row shows this toast and still starts the card list, which is
        // followed next.
        waitForToast("请先实名认证！");
        BankCardListActivity list = follow(settings, BankCardListActivity.class);
        RecyclerView cards = list.findViewById(R.id.recycler_view);
        // With no card bound, the list holds a single row: the add-card entry.
        waitUntil("add row", () -> cards.getChildCount() == 1);
        // no card yet is an empty list, not a failure
        waitUntil("list answered", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowToast.showedToast("查看失败！"));
        assertEquals("添加银行卡\n", Screens.shown(cards));
        cards.getChildAt(0).performClick();

        CheckCardInfoActivity check = follow(list, CheckCardInfoActivity.class);
        type(check, R.id.et_name, "张三");
        type(check, R.id.et_card_number, "6222020000000012345");
        // The first number is refused with the format toast and the screen stays put; the next
        // one, differing in its last digit, goes on to the card details.
        click(check, R.id.btn_determine);
        waitForToast("卡号格式有误！");
        type(check, R.id.et_card_number, "6222020000000012344");
        click(check, R.id.btn_determine);
        CardInfoInputActivity input = follow(check, CardInfoInputActivity.class);
        // The bank and card type are derived from the number entered on the previous screen.
        assertEquals("中国工商银行储蓄卡", text(input, R.id.tv_type));
        type(input, R.id.et_name, "张三");
        // This ID number is the one the forgotten-PIN recovery below must match.
        type(input, R.id.et_id_num, "11010119900307123X");
        type(input, R.id.et_ph_num, PHONE);
        click(input, R.id.btn_determine);
        CardVerifyCodeActivity verify = follow(input, CardVerifyCodeActivity.class);
        // Flow 6 is where the stub server keeps the card verification's captcha and SMS code.
        waitUntil("captcha", () -> server.lastCaptcha(PHONE, 6) != null);
        type(verify, R.id.et_img_code, server.lastCaptcha(PHONE, 6));
        click(verify, R.id.btn_get_verify_code);
        waitUntil("sms", () -> server.lastSmsCode(PHONE, 6) != null);
        type(verify, R.id.et_verify_code, server.lastSmsCode(PHONE, 6));
        click(verify, R.id.btn_determine);
        waitForStart(verify, CashOrCardSuccessActivity.class);

        BankCardListActivity again = open(BankCardListActivity.class, new Intent());
        RecyclerView listed = again.findViewById(R.id.recycler_view);
        // Two rows now: the bound card and the add-card row.
        waitUntil("card listed", () -> listed.getChildCount() == 2);
        waitUntil("card text", () -> text(again, R.id.tv_card_info).contains("2344"));

        // Real-named now: pay settings open, a PIN is set, then changed with the old one.
        SettingActivity settings2 = open(SettingActivity.class, new Intent());
        waitUntil("settings", () -> PHONE.equals(text(settings2, R.id.tv_phone)));
        click(settings2, R.id.ll_pay);
        PaySettingsActivity pay = follow(settings2, PaySettingsActivity.class);
        click(pay, R.id.btn_modify_pay_pwd);
        PayPwdSettingsActivity set = follow(pay, PayPwdSettingsActivity.class);
        // The first entry is the new PIN and the second must match it; 123450 does not, so after
        // the toast the pair is entered again.
        pin(set, "123456");
        pin(set, "123450");
        waitForToast("两次输入不一致");
        pin(set, "123456");
        pin(set, "123456");
        waitUntil("set", set::isFinishing);

        PayPwdSettingsActivity change = open(PayPwdSettingsActivity.class, new Intent());
        // With a PIN set, the screen first asks for the old one; a wrong one reports the remaining
        // daily tries, 5 here.
        pin(change, "654321");
        waitForToast("支付密码错误，当天剩余错误次数5次");
        pin(change, "123456");
        waitUntil("old pin checked", () -> text(change, R.id.text_view).startsWith("输入新支付密码"));
        pin(change, "888888");
        pin(change, "888888");
        waitForToast("修改成功");

        // Forgotten PIN: recovered with the real-name ID number and an SMS code, then set anew.
        SettingActivity settings3 = open(SettingActivity.class, new Intent());
        waitUntil("settings", () -> PHONE.equals(text(settings3, R.id.tv_phone)));
        click(settings3, R.id.ll_pay);
        PaySettingsActivity paySet = follow(settings3, PaySettingsActivity.class);
        click(paySet, R.id.btn_find_back_pay_pwd);
        FindBackPayPwdActivity find = follow(paySet, FindBackPayPwdActivity.class);
        // 110101199003071230 differs from the ID bound with the card, so recovery is refused even
        // with a valid SMS code.
        type(find, R.id.et_id_card, "110101199003071230");
        type(find, R.id.et_account, PHONE);
        waitUntil("captcha", () -> server.lastCaptcha(PHONE, 7) != null);
        type(find, R.id.et_pic, server.lastCaptcha(PHONE, 7));
        click(find, R.id.btn_code);
        waitUntil("sms", () -> server.lastSmsCode(PHONE, 7) != null);
        type(find, R.id.et_sms, server.lastSmsCode(PHONE, 7));
        click(find, R.id.btn_determine);
        waitUntil("refused", () -> ShadowToast.showedToast("找回失败，请重试"));
        type(find, R.id.et_id_card, "11010119900307123X");
        click(find, R.id.btn_determine);
        PayPwdSettingsActivity reset = follow(find, PayPwdSettingsActivity.class);
        pin(reset, "246810");
        pin(reset, "246810");
        waitUntil("reset", reset::isFinishing);
        // The old-PIN check passing for 246810 proves the reset replaced 888888.
        PayPwdSettingsActivity afterReset = open(PayPwdSettingsActivity.class, new Intent());
        pin(afterReset, "246810");
        waitUntil("new pin accepted", () -> text(afterReset, R.id.text_view).startsWith("输入新支付密码"));
    }
}
