/*
 * Checks the Me tab of MainActivity against the stub server, with each meTab call registering a
 * new user whose phone comes from a running counter. The first test reads the summary, signs in
 * once for 10 experience and a disabled button, and opens the collection. The second makes two
 * users: the first is followed by the second from a home page, and the second then finds them in
 * its follows list. It then logs back in as the first user, whose phone counter - 1 rebuilds, to
 * find the follower among the fans. rows and nickname read the visible list text and the
 * server-side nickname.
 */
package com.symelix.redenvelopes.bizz.usercenter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.symelix.redenvelopes.AppTestBase;
import com.symelix.redenvelopes.MainActivity;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bizz.account.LoginActivity;
import com.symelix.redenvelopes.bizz.discovery.DiscoveryEmptyActivity;
import com.symelix.redenvelopes.bizz.usercenter.concern.ConcernFrameworkActivity;
import com.symelix.redenvelopes.bizz.usercenter.fans.FansListActivity;
import com.symelix.redenvelopes.bizz.user.UserHomePageActivity;
import com.symelix.redenvelopes.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.symelix.redenvelopes.Screens.shown;
import static com.symelix.redenvelopes.bizz.chat.HomePageAndChatTest.touchUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Me tab's summary and sign-in; follows and fans. My ads, activities and orders are checked after their publishing and shop jobs. */
public class MeTabTest extends AppTestBase {

    /**
     * Static and never reset in this class, so every registration across its tests gets a new
     * phone.
     */
    private static int counter;

    /** A new user on MainActivity's me tab, its summary loaded. */
    private static MainActivity meTab() {
        // 158 plus the counter zero-padded to eight digits: the third user is 15800000003.
        registerThroughApp(String.format("158%08d", ++counter), "me1234");
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.tab_me);
        // A new user starts at level 0, so a level line starting with Lv.0 marks the summary as
        // loaded.
        waitUntil("summary", () -> text(main, R.id.tv_user_lv).startsWith("Lv.0"));
        return main;
    }

    @Test
    public void summaryShowsAndSignInAddsExperienceOnce() {
        MainActivity main = meTab();
        assertEquals(nickname(), text(main, R.id.tv_username));
        assertEquals("Lv.0 | 经验值0", text(main, R.id.tv_user_lv));
        assertTrue(main.findViewById(R.id.btn_sign_in).isEnabled());

        click(main, R.id.btn_sign_in);
        waitUntil("signed in", () -> text(main, R.id.tv_user_lv).equals("Lv.0 | 经验值10"));
        assertEquals("签到成功", text(main, R.id.btn_sign_in));
        assertFalse(main.findViewById(R.id.btn_sign_in).isEnabled());

        click(main, R.id.btn_collection);
        assertEquals("我的收藏", follow(main, DiscoveryEmptyActivity.class).getIntent().getStringExtra("title"));
    }

    @Test
    public void followingAUserListsThemInMyFollowsAndMeInTheirFans() {
        meTab();
        String followed = me();
        String followedName = nickname();
        MainActivity fan = meTab();
        String fanName = nickname();
        UserHomePageActivity page = open(UserHomePageActivity.class, new Intent().putExtra("userGuid", followed));
        waitUntil("page", () -> text(page, R.id.tv_level).startsWith("Lv."));
        // The follow button is pressed with touchUp rather than with a click.
        touchUp(page.findViewById(R.id.btn_follow));
        waitUntil("followed", () -> text(page, R.id.btn_follow).equals("已关注"));

        fan.findViewById(R.id.tab_discovery).performClick();
        click(fan, R.id.tab_me);
        waitUntil("follow count", () -> text(fan, R.id.tv_follow).equals("1"));
        // the map tab has a btn_follow too: take the me tab's own
        fan.getSupportFragmentManager().findFragmentByTag("3").getView().findViewById(R.id.btn_follow).performClick();
        ConcernFrameworkActivity follows = follow(fan, ConcernFrameworkActivity.class);
        waitUntil("in my follows", () -> rows(follows).contains(followedName));

        // meTab incremented counter twice in this test, so counter - 1 rebuilds the first,
        // followed user's phone.
        LoginActivity login = open(LoginActivity.class, new Intent().putExtra("account", String.format("158%08d", counter - 1)));
        type(login, R.id.et_pwd, "me1234");
        click(login, R.id.btn_determine);
        waitForStart(login, MainActivity.class);
        MainActivity mine = open(MainActivity.class, new Intent());
        click(mine, R.id.tab_me);
        waitUntil("fan count", () -> text(mine, R.id.tv_fans).equals("1"));
        click(mine, R.id.btn_fans);
        FansListActivity fans = follow(mine, FansListActivity.class);
        waitUntil("me in their fans", () -> rows(fans).contains(fanName));
    }

    private static String rows(android.app.Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // A screen without recycler_view yields an empty string, so callers' contains checks keep
        // waiting instead of failing.
        return list == null ? "" : shown(list);
    }

    private static String nickname() {
        // Reads the nickname the stub server gave the current user, holding the state's monitor.
        synchronized (server.state()) {
            return server.state().user(me()).nickname;
        }
    }

    private static String me() {
        return UserInfoUtils.getUserInfo(RuntimeEnvironment.getApplication()).getGuid();
    }
}
