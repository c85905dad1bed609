/*
 * Drives the ad-membership purchase end to end against the stub server: a user registers, picks
 * the second plan on AvertsMemberActivity, and PayActivity is built from the intent that screen
 * started. A first pay attempt with nobody paying shows the unfinished toast, leaves the screen
 * open, and the server holds no membership. For WeChat, PayingUser.wechatLater returns a Runnable
 * that pays only when run. The test can therefore stop the screen, let the app's first check fail,
 * pay, and show that the result is set only once the screen is resumed.
 */
package com.symelix.redenvelopes.bizz.pay;

import com.symelix.redenvelopes.PayingUser;
import android.app.Activity;
import android.content.Intent;

import com.symelix.redenvelopes.AppTestBase;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bizz.account.membership.AvertsMemberActivity;
import com.symelix.redenvelopes.utils.UserInfoUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.MemberEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pay, reached from the ad membership: unpaid stays open, paid returns OK once the server says so (WeChat's, paid after the first check, when the screen is back in front). */
public class PayTest extends AppTestBase {

    /**
     * Puts PayingUser back to none after each test, so no later test starts with a payer already
     * in place.
     */
    @After
    public void billingUnpaid() {
        PayingUser.none();
    }

    @Test
    public void adMembershipIsActiveOnlyAfterThePaymentIsReported() {
        registerThroughApp("13800004001", "secret1");
        String me = UserInfoUtils.getUserInfo(RuntimeEnvironment.getApplication()).getGuid();
        AvertsMemberActivity member = open(AvertsMemberActivity.class, new Intent());
        waitUntil("plans", () -> text(member, R.id.tv_two_name).equals("季度会员"));
        click(member, R.id.ll_type_two);
        assertEquals("立即支付80元", text(member, R.id.btn_determine));
        click(member, R.id.btn_determine);
        // PayActivity is built by hand from the started intent, so the test holds its controller
        // and can pause, stop, restart and resume it.
        ActivityController<PayActivity> screen = Robolectric.buildActivity(PayActivity.class,
                waitForStart(member, PayActivity.class)).setup();
        PayActivity pay = screen.get();
        assertEquals("开通广告会员", text(pay, R.id.tv_pay_title));
        assertEquals("¥80", text(pay, R.id.tv_money));

        click(pay, R.id.btn_pay);
        waitForToast("支付未完成");
        assertFalse(pay.isFinishing());
        assertFalse(isAdMember(me));

        // WeChat: the user pays there only after the app's first check, then comes back to this screen
        Runnable paysInWeChat = PayingUser.wechatLater(server.baseUrl() + "/pay/weixnNotify");
        click(pay, R.id.rb_wechat);
        click(pay, R.id.btn_pay);
        // The screen is sent to the background before the toast wait, so the app's first check
        // runs and fails while the user is away in WeChat.
        screen.pause().stop();
        waitForToast("支付未完成");
        paysInWeChat.run();
        assertTrue(isAdMember(me));
        // The server already records the membership, yet the stopped screen has not finished; it
        // only reacts once it is back in front.
        assertFalse(pay.isFinishing());
        screen.restart().resume();
        waitUntil("paid", pay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertTrue(isAdMember(me));

        // Hands PayActivity's result intent back to the membership screen as its activity result;
        // with RESULT_OK that screen finishes.
        shadowOf(member).receiveResult(new Intent(member, PayActivity.class),
                Activity.RESULT_OK, shadowOf(pay).getResultIntent());
        assertTrue(member.isFinishing());
    }

    private static boolean isAdMember(String guid) {
        // Reads membership while holding the server state's monitor, so the read does not
        // interleave with other code synchronizing on the same object.
        synchronized (server.state()) {
            return MemberEndpoints.of(server.state()).isAdMember(guid);
        }
    }
}
