/*
 * Checks the member center screens against the shared server after a fresh registration. The first
 * test reads the level and experience texts, signs in twice, and sends an envelope through
 * OtherUser under the logged-in user's own guid, pausing and resuming the activity after each step
 * so the waits see fresh numbers. The second takes one plan out of the server's list, taps two
 * plan rows, and puts the plan back in finally, holding the server state's lock for each change.
 */
package com.symelix.redenvelopes.bizz.account;

import android.content.Intent;

import com.symelix.redenvelopes.AppTestBase;
import com.symelix.redenvelopes.OtherUser;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bizz.account.membership.AvertsMemberActivity;
import com.symelix.redenvelopes.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The member center shows the level and experience; signing in counts once a day, and so does sending an envelope. */
public class MembershipTest extends AppTestBase {

    @Test
    public void signInAddsExperienceOncePerDay() {
        registerThroughApp("13800004301", "secret1");
        ActivityController<MembershipActivity> controller =
                Robolectric.buildActivity(MembershipActivity.class, new Intent()).setup();
        MembershipActivity member = controller.get();
        // The level text appearing marks the end of the first load.
        waitUntil("level", () -> "Lv.0".equals(text(member, R.id.tv_level)));
        // A new account starts at 0 of 100; after one sign-in it reads 10, with 90 left.
        assertEquals("当前经验值：0，离下一等级还差100经验值", text(member, R.id.tv_level_up_hint));
        assertEquals("每日签到", text(member, R.id.tv_si_title));
        assertTrue(member.findViewById(R.id.btn_si).isEnabled());

        click(member, R.id.btn_si);
        waitForToast("签到成功！");
        assertFalse(member.findViewById(R.id.btn_si).isEnabled());
        // Pausing and resuming is how the test gets the screen to show the updated experience.
        controller.pause().resume();
        waitUntil("experience", () -> text(member, R.id.tv_level_up_hint).startsWith("当前经验值：10，"));

        // a second sign-in the same day is answered "already signed in" and adds nothing
        member.findViewById(R.id.btn_si).performClick();
        // The second tap skips click(), so toastMark stays put; the full text is checked to prove
        // nothing was added: still 10, with 90 left.
        controller.pause().resume();
        waitUntil("reloaded", () -> text(member, R.id.tv_level_up_hint).equals("当前经验值：10，离下一等级还差90经验值"));
        assertFalse(member.findViewById(R.id.btn_si).isEnabled());

        // the day's envelope task, once an envelope was sent and paid, gives its experience too
        new OtherUser(server, UserInfoUtils.getUserInfo(RuntimeEnvironment.getApplication()).getGuid()).sendEnvelope(100, 1);
        // The envelope of 100 cents in one share was sent and paid with this account's guid, so
        // experience goes from 10 to 20.
        controller.pause().resume();
        waitUntil("envelope task", () -> text(member, R.id.tv_level_up_hint).startsWith("当前经验值：20，"));
        controller.pause().stop().destroy();
    }

    @Test
    public void tappingAnEmptyPlanRowKeepsTheChosenPlan() {
        registerThroughApp("13800004302", "secret2");
        // The test changes the server's own list in place, removing the third entry under the lock
        // and appending it back at the end in finally.
        com.google.gson.JsonArray plans = server.state().dataList("adMemberTypes");
        com.google.gson.JsonElement yearly;
        synchronized (server.state()) {
            yearly = plans.remove(2);
        }
        try {
            AvertsMemberActivity member = open(AvertsMemberActivity.class, new Intent());
            // Waits until the second row's plan name has loaded.
            waitUntil("plans", () -> text(member, R.id.tv_two_name).equals("季度会员"));
            click(member, R.id.ll_type_two);
            click(member, R.id.ll_type_three);
            // Row three has no plan once the list is short, so tapping it leaves the second plan
            // chosen, and the button still shows that plan's price.
            assertEquals("立即支付80元", text(member, R.id.btn_determine));
        } finally {
            synchronized (server.state()) {
                plans.add(yearly);
            }
        }
    }
}
