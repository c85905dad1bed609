/*
 * Exercises red beans with one user whose balance is set directly in the stub server's state. The
 * balance shows on the budget screen and in its history, and is then spent on the earphone lucky
 * draw. beans and addBeans read and change the balance while holding the state's monitor. buy
 * finds the earphone row, opens its buy dialog, raises the share count with plus clicks and
 * confirms. The draw is tried with too few beans on the server, then with too many shares, then
 * with an affordable count, and finally shows under my draws.
 */
package com.symelix.redenvelopes.bizz.wallet;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.symelix.redenvelopes.AppTestBase;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bizz.luckdraw.LuckDrawListActivity;
import com.symelix.redenvelopes.bizz.luckdraw.record.MyLuckDrawActivity;
import com.symelix.redenvelopes.bizz.redbean.RedBeanHistoryActivity;
import com.symelix.redenvelopes.bizz.wallet.redbean.RedBeanBudgetActivity;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.symelix.redenvelopes.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Red-bean balance and history, a lucky draw bought with red beans, my draws; too few beans are refused, by the app or else by the server. */
public class RedBeanLuckDrawTest extends AppTestBase {

    private static int beans() {
        synchronized (server.state()) {
            return server.state().user(UserInfoUtils.getUserInfo(RuntimeEnvironment.getApplication()).getGuid()).redBeans;
        }
    }

    private static void addBeans(int beans, String why) {
        synchronized (server.state()) {
            server.state().user(UserInfoUtils.getUserInfo(RuntimeEnvironment.getApplication()).getGuid())
                    .addRedBeans(beans, why);
        }
    }

    /** Opens the buy dialog of the earphone draw, sets the number of shares and confirms. */
    private static void buy(RecyclerView draws, int shares) {
        for (int i = 0; i < draws.getChildCount(); i++) {
            // Clicks btn in every visible row whose text mentions the earphones; the dialog used
            // below is whichever was shown last.
            if (shown(draws.getChildAt(i)).contains("蓝牙耳机")) {
                draws.getChildAt(i).findViewById(R.id.btn).performClick();
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // The dialog starts at one share, so shares - 1 plus clicks are needed: 4 shares means
        // three clicks.
        for (int i = 1; i < shares; i++) {
            root.findViewWithTag("plus").performClick();
        }
        root.findViewWithTag("confirm").performClick();
    }

    @Test
    public void drawBoughtWithRedBeansLowersTheBalanceAndIsListedAndTooFewBeansAreRefused() {
        registerThroughApp("15600060003", "secret1");
        synchronized (server.state()) {
            // Adds 300 beans with a reason that the history screen must then list.
            server.state().user(UserInfoUtils.getUserInfo(RuntimeEnvironment.getApplication()).getGuid())
                    .addRedBeans(300, "签到奖励");
        }
        RedBeanBudgetActivity budget = open(RedBeanBudgetActivity.class, new Intent());
        waitUntil("balance", () -> text(budget, R.id.tv_balance).equals("300"));
        click(budget, R.id.btn_view_detail);
        RedBeanHistoryActivity history = follow(budget, RedBeanHistoryActivity.class);
        waitUntil("ledger", () -> shown(history.getWindow().getDecorView()).contains("签到奖励"));

        click(budget, R.id.btn_luck_draw);
        LuckDrawListActivity list = follow(budget, LuckDrawListActivity.class);
        RecyclerView draws = list.findViewById(R.id.recycler_view);
        waitUntil("draws", () -> shown(draws).contains("蓝牙耳机"));
        assertTrue(shown(draws).contains("\n第1期\n"));
        // Takes 250 beans away on the server only, leaving 50 while the list was loaded with more;
        // the latest toast is kept so the wait below needs a new one.
        addBeans(-250, "兑换");
        Toast last = ShadowToast.getLatestToast();
        buy(draws, 1);
        // Comparing with last ensures the toast comes from this purchase, not from an older one
        // with the same text.
        waitUntil("refused by the server", () -> ShadowToast.getLatestToast() != last
                && "红豆不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(50, beans());
        addBeans(250, "退回");
        // Back at 300, four shares are refused and the balance stays 300; two shares then cost
        // 200, leaving 100, so one share is 100 beans and four would need 400.
        buy(draws, 4);
        waitForToast("红豆不足");
        assertEquals(300, beans());
        buy(draws, 2);
        waitUntil("spent", () -> beans() == 100);

        ((HeaderBar) list.findViewById(R.id.head_bar)).getTvRight().performClick();
        MyLuckDrawActivity mine = follow(list, MyLuckDrawActivity.class);
        waitUntil("my draw", () -> shown(mine.getWindow().getDecorView()).contains("蓝牙耳机"));
    }
}
