/*
 * Runs the help-open and group missions across users registered through the app. A invites B and C
 * by SMS, opens the group screen and starts a help-open envelope of 5 yuan. B and C then each
 * register, follow the hub's pending-task tip to A's envelope and help once, and follow it again
 * to join the group, whose remaining count falls from 2 to 0. A second test has A remind an
 * invitee from the group records. On-screen amounts are compared in cents.
 */
package com.symelix.redenvelopes.bizz.mission;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.GroupDataResult;
import com.symelix.redenvelopes.bizz.mission.groupredenve.GroupRedEnveActivity;
import com.symelix.redenvelopes.bizz.mission.inviteredenve.InviteToOpenRedEnveActivity;
import com.symelix.redenvelopes.bizz.mission.invitereg.InviteFriendToRegisterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A starts a help-open envelope and a group; invited friends B and C each help once (the
 * opened amount grows by their part, a repeat is refused) and join the group as they agree.
 */
public class HelpOpenAndGroupTest extends MissionTestBase {

    @Test
    public void friendsHelpOpenOnceAndJoinTheGroup() {
        String phoneA = newPhone();
        String phoneB = newPhone();
        String phoneC = newPhone();
        register(phoneA);
        InviteFriendToRegisterActivity invite = tap(hub(), R.id.btn_invite, InviteFriendToRegisterActivity.class);
        for (String phone : new String[]{phoneB, phoneC}) {
            type(invite, R.id.et_account, phone);
            click(invite, R.id.btn_invite);
            waitUntil("invite", () -> server.state().textsSent.containsKey(phone));
        }

        GroupRedEnveActivity group = tap(hub(), R.id.btn_group_red_enve, GroupRedEnveActivity.class);
        waitUntil("group", () -> "再邀请2人可提现".equals(text(group, R.id.tv_still_person)));
        InviteToOpenRedEnveActivity mine = tap(hub(), R.id.btn_invite_red_enve, InviteToOpenRedEnveActivity.class);
        click(mine, R.id.btn_open);
        // The envelope starts at 5 yuan, 500 cents, which is where B's help begins.
        waitUntil("task", () -> "5元".equals(text(mine, R.id.tv_current_money)));

        register(phoneB);
        long afterB = helpThroughTip(500);
        // Reopens B's view of A's envelope from the saved intent to try a second help.
        InviteToOpenRedEnveActivity again = open(InviteToOpenRedEnveActivity.class, lastTaskIntent);
        waitUntil("reload", () -> text(again, R.id.tv_current_money).endsWith("元"));
        click(again, R.id.btn_help_open);
        waitForToast("已拆过");
        // The refused repeat leaves the amount at what B's first help gave; C then starts from
        // that amount.
        assertEquals(afterB, cents(text(again, R.id.tv_current_money)));
        joinThroughTip("再邀请1人可提现");

        register(phoneC);
        helpThroughTip(afterB);
        joinThroughTip("再邀请0人可提现");
    }

    @Test
    public void creatorRemindsAnInviteeOnceBySms() {
        String phoneA = newPhone();
        String phoneB = newPhone();
        String a = register(phoneA);
        InviteFriendToRegisterActivity invite = tap(hub(), R.id.btn_invite, InviteFriendToRegisterActivity.class);
        type(invite, R.id.et_account, phoneB);
        click(invite, R.id.btn_invite);
        waitForToast("成功");
        register(phoneB);
        login(phoneA, a);

        GroupRedEnveActivity group = tap(hub(), R.id.btn_group_red_enve, GroupRedEnveActivity.class);
        ListView records = group.findViewById(R.id.lv_user);
        waitUntil("records", () -> records.getAdapter() != null && records.getAdapter().getCount() == 1);
        // The invite already sent B one text, so a reminder makes two; the second click goes
        // through the same check on the same count.
        for (int i = 0; i < 2; i++) {
            records.performItemClick(records.getAdapter().getView(0, null, records), 0, 0);
            waitUntil("reminded", () -> server.state().textsSent.get(phoneB).size() == 2);
        }
        // The record's send-SMS field is expected to read "2" afterwards.
        waitUntil("row marked reminded", () -> "2".equals(((GroupDataResult.User) records.getAdapter().getItem(0)).getSendSms()));
    }

    /**
     * Intent of the last envelope opened through the tip, kept so the same envelope can be
     * reopened as the same user.
     */
    private Intent lastTaskIntent;

    /** The hub's tip leads to the friend's envelope; one help adds this helper's part to the opened amount. */
    private long helpThroughTip(long openedBefore) {
        InviteToOpenRedEnveActivity task = open(InviteToOpenRedEnveActivity.class, followTip());
        lastTaskIntent = task.getIntent();
        // The screen must first show openedBefore; cents returns -1 until a yuan amount is
        // displayed, so the check cannot pass early.
        waitUntil("task", () -> cents(text(task, R.id.tv_current_money)) == openedBefore);
        click(task, R.id.btn_help_open);
        waitUntil("helped", () -> cents(text(task, R.id.tv_current_money)) > openedBefore);
        String part = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_red_enve)).getText().toString();
        long opened = cents(text(task, R.id.tv_current_money));
        // The dialog names this help's part: going from 500 to 550 cents, yuan(50) puts 0.5
        // between the prefix and the suffix.
        assertEquals("帮TA拆到" + yuan(opened - openedBefore) + "元现金", part);
        return opened;
    }

    private void joinThroughTip(String still) {
        GroupRedEnveActivity group = open(GroupRedEnveActivity.class, followTip());
        waitUntil("group", () -> "立即参团".equals(text(group, R.id.btn_determine))
                && text(group, R.id.tv_still_person).startsWith("再邀请"));
        click(group, R.id.btn_determine);
        waitUntil("joined", () -> still.equals(text(group, R.id.tv_still_person)));
        assertEquals("邀请好友拿钱", text(group, R.id.btn_determine));
    }

    /** Opens the hub, waits for its pending-task tip and taps "go". */
    private static Intent followTip() {
        // The dialog shown before the hub opens is kept so that only a newer dialog with a cancel
        // button counts as the tip.
        Dialog before = ShadowDialog.getLatestDialog();
        MissionMainActivity hub = hub();
        waitUntil("tip", () -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_determine).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        // The tip must start a screen with a guid extra; the caller opens the returned intent
        // itself.
        assertTrue(next != null && next.hasExtra("guid"));
        return next;
    }

    /** "5.5元" -> 550; -1 while nothing is shown yet. */
    private static long cents(String yuanText) {
        // Anything other than digits and dots before 元 gives -1, so text not yet filled in never
        // matches an amount.
        if (!yuanText.matches("[0-9.]+元")) {
            return -1;
        }
        // movePointRight(2) turns yuan into cents; longValueExact throws if more than two decimals
        // remain, as with 0.005元.
        return new BigDecimal(yuanText.replace("元", "")).movePointRight(2).longValueExact();
    }

    private static String yuan(long cents) {
        // 550 gives 5.5 and 3 gives 0.03; toPlainString keeps 1000 as 10 instead of the 1E+1 that
        // stripTrailingZeros leaves.
        return BigDecimal.valueOf(cents).movePointLeft(2).stripTrailingZeros().toPlainString();
    }
}
