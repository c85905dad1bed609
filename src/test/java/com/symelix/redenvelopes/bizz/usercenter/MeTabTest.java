package com.symelix.redenvelopes.bizz.usercenter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.symelix.redenvelopes.AppTestBase;
import com.symelix.redenvelopes.MainActivity;
import com.symelix.redenvelopes.OtherUser;
import com.symelix.redenvelopes.PayingUser;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bizz.activity.list.MyManoeuvreActivity;
import com.symelix.redenvelopes.bizz.activity.list.register.RegisterListActivity;
import com.symelix.redenvelopes.bizz.ad.MyADFrameActivity;
import com.symelix.redenvelopes.bizz.discovery.DiscoveryEmptyActivity;
import com.symelix.redenvelopes.bizz.order.OrderListFrameActivity;
import com.symelix.redenvelopes.bizz.pay.PayActivity;
import com.symelix.redenvelopes.bizz.usercenter.concern.ConcernFrameworkActivity;
import com.symelix.redenvelopes.bizz.usercenter.fans.FansListActivity;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.AdEndpoints;
import stubserver.Payments;

import static com.symelix.redenvelopes.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J27 and the jobs the Me tab opens: my ads (J17), my activities and registrations (J18), my orders (J9), follows and fans (J29). */
public class MeTabTest extends AppTestBase {

    private static int counter;

    /** A new user on MainActivity's me tab, its summary loaded. */
    private static MainActivity meTab() {
        registerThroughApp(String.format("158%08d", ++counter), "me1234");
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.tab_me);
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
    public void myAdsListsMineOnlyAndDeletesOne() {
        MainActivity main = meTab();
        publishAd("someone-else", "别人的广告");
        publishAd(me(), "我的广告");
        click(main, R.id.rl_my_ad);
        MyADFrameActivity ads = follow(main, MyADFrameActivity.class);
        waitUntil("my ad", () -> rows(ads).contains("我的广告"));
        assertFalse(rows(ads).contains("别人的广告"));

        ((HeaderBar) ads.findViewById(R.id.head_bar)).getTvRight().performClick();
        RecyclerView list = ads.findViewById(R.id.recycler_view);
        list.getChildAt(0).performClick();
        click(ads, R.id.btn_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_determine).performClick();
        waitUntil("deleted", () -> list.getAdapter().getItemCount() == 0);
        synchronized (server.state()) {
            assertEquals(1, AdEndpoints.of(server.state()).ads().stream().filter(a -> a.title.equals("别人的广告")).count());
            assertEquals(0, AdEndpoints.of(server.state()).ads().stream().filter(a -> a.ownerGuid.equals(me())).count());
        }
    }

    @Test
    public void myActivityListedAndItsRegistrationsOpen() {
        MainActivity main = meTab();
        JsonObject release = new JsonObject();
        release.addProperty("title", "周末读书会");
        release.addProperty("content", "一起读一本好书");
        release.addProperty("startTime", "2030-1-1 10:0:00");
        release.addProperty("endTime", "2030-1-1 12:0:00");
        release.addProperty("latitude", 31.23);
        release.addProperty("longitude", 121.47);
        release.addProperty("position", "示例路1号");
        release.addProperty("promotBudgeAmount", 10000);
        release.addProperty("promotSetPrice", 6000);
        release.add("imageList", list("key", "book.png"));
        release.add("regisModeList", list("guid", "regisModeGuid1"));
        String order = new OtherUser(server, me()).post("activity/release", release).get("guid").getAsString();
        PayActivity pay = open(PayActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("guid", order).putExtra("type", 0).putExtra("price", -1L).putExtra("payType", "unity"));
        PayingUser.wechat(server.baseUrl() + "/pay/weixnNotify");
        click(pay, R.id.rb_wechat);
        click(pay, R.id.btn_pay);
        waitUntil("paid", pay::isFinishing);
        PayingUser.none();
        JsonObject regis = new JsonObject();
        synchronized (server.state()) {
            regis.addProperty("guid", Payments.of(server.state()).find(order).targetGuid);
        }
        JsonObject name = new JsonObject();
        name.addProperty("guid", "regisModeGuid1");
        name.addProperty("name", "姓名");
        name.addProperty("value", "李四");
        regis.add("colList", new JsonArray());
        regis.getAsJsonArray("colList").add(name);
        OtherUser.create(server, String.format("158%08d", ++counter), "报名的小李").post("activity/regisTo", regis);

        click(main, R.id.ll_my_activity);
        MyManoeuvreActivity mine = follow(main, MyManoeuvreActivity.class);
        waitUntil("my activity", () -> rows(mine).contains("周末读书会") && rows(mine).contains("已有1人报名"));
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        list.getChildAt(0).findViewById(R.id.btn_register_list).performClick();
        RegisterListActivity registers = follow(mine, RegisterListActivity.class);
        waitUntil("registration", () -> rows(registers).contains("报名的小李") && rows(registers).contains("李四"));
    }

    @Test
    public void unpaidOrderShowsUnderToPay() {
        MainActivity main = meTab();
        OtherUser me = new OtherUser(server, me());
        JsonObject add = new JsonObject();
        add.addProperty("goodsGuid", "goodsGuid002");
        add.addProperty("buyQuant", 1);
        me.post("busin/addGoods", add);
        JsonObject commit = new JsonObject();
        commit.addProperty("guid", "busineGuid001");
        me.post("busin/createOrder", commit);

        click(main, R.id.btn_order_obligation);
        OrderListFrameActivity orders = follow(main, OrderListFrameActivity.class);
        waitUntil("order to pay", () -> rows(orders).contains("拿铁"));
    }

    @Test
    public void followsAndFansShowBothWays() {
        MainActivity main = meTab();
        OtherUser friend = OtherUser.create(server, String.format("158%08d", ++counter), "书友小王");
        follow(friend, me());
        follow(new OtherUser(server, me()), friend.guid);
        main.findViewById(R.id.tab_discovery).performClick();
        click(main, R.id.tab_me);
        waitUntil("counts", () -> text(main, R.id.tv_fans).equals("1") && text(main, R.id.tv_follow).equals("1"));

        click(main, R.id.btn_fans);
        FansListActivity fans = follow(main, FansListActivity.class);
        waitUntil("fan", () -> rows(fans).contains("书友小王"));
        // the map tab has a btn_follow too: take the me tab's own
        main.getSupportFragmentManager().findFragmentByTag("3").getView().findViewById(R.id.btn_follow).performClick();
        ConcernFrameworkActivity follows = follow(main, ConcernFrameworkActivity.class);
        waitUntil("followed", () -> rows(follows).contains("书友小王"));
    }

    private static void follow(OtherUser who, String target) {
        JsonObject req = new JsonObject();
        req.addProperty("conerUserGuid", target);
        req.addProperty("type", 1);
        who.post("coner/isConer", req);
    }

    private static String rows(android.app.Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        return list == null ? "" : shown(list);
    }

    private static JsonArray list(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    /** An ad as the publishing job leaves it on the server. */
    private static void publishAd(String owner, String title) {
        synchronized (server.state()) {
            AdEndpoints.Ad a = new AdEndpoints.Ad();
            a.guid = server.state().newGuid("adver");
            a.ownerGuid = owner;
            a.title = title;
            a.live = true;
            AdEndpoints.of(server.state()).ads().add(a);
        }
    }

    private static String nickname() {
        synchronized (server.state()) {
            return server.state().user(me()).nickname;
        }
    }

    private static String me() {
        return UserInfoUtils.getUserInfo(RuntimeEnvironment.getApplication()).getGuid();
    }
}
