/*
 * Walks a city partnership through the cooperation hub, the agreement and payment, and the
 * settings where a held city is priced for transfer. It checks the server's details and wallets
 * with blocking API calls and direct reads of the server state. The helpers must run in order:
 * apply sets the shared hub, buy sets the shared agreement, and payByWechat configures PayingUser
 * for one payment and resets it. Because me() follows whoever last registered or logged in,
 * details() and the ownership checks move to the buyer once the second partner registers. The drag
 * test moves the first row's handle down one and a half rows and expects the two cities to swap.
 */
package com.symelix.redenvelopes.bizz.cooperate;

import com.symelix.redenvelopes.PayingUser;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.symelix.redenvelopes.AppTestBase;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.CityCoopDetailsReq;
import com.symelix.redenvelopes.bean.CityCoopDetailsResult;
import com.symelix.redenvelopes.bean.MyCity;
import com.symelix.redenvelopes.bean.UserGiudPageReq;
import com.symelix.redenvelopes.bizz.cooperate.cooperator.BecomeCooperatorActivity;
import com.symelix.redenvelopes.bizz.cooperate.cooperator.CooperativeCityManageActivity;
import com.symelix.redenvelopes.bizz.cooperate.cooperator.change.ChangeCityCooperatorActivity;
import com.symelix.redenvelopes.bizz.cooperate.cooperator.change.ChangeCitySettingsActivity;
import com.symelix.redenvelopes.bizz.cooperate.cooperator.change.CityChangeAgreementActivity;
import com.symelix.redenvelopes.bizz.pay.PayActivity;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.utils.UserInfoUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Wallets;

import static android.os.Looper.getMainLooper;
import static com.symelix.redenvelopes.Screens.shown;
import static com.symelix.redenvelopes.bizz.ad.release.AdPublishTest.addPicture;
import static com.symelix.redenvelopes.bizz.ad.release.AdPublishTest.right;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the cooperation hub a user applies as city partner, buys a city through the agreement
 * and payment (held only once paid), finds it under my cities and puts it up for sale in its settings;
 * a second partner buys it there, and the seller is paid and may set it no more. My cities are
 * reordered by dragging their handle.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CityPartnerTest extends AppTestBase {

    private static final String DISTRICT = "310101"; // 上海市 上海市 黄浦区
    /**
     * Incremented before each new phone number, so the first is "157" followed by 00000001, the
     * next ends in 00000002, and each call gets a distinct user.
     */
    private static int counter;

    @After
    public void billingUnpaid() {
        // Resets the payer after every test, so a test that stops mid-payment does not leave
        // payments completing for the next one.
        PayingUser.none();
    }

    /** A new user applies as city partner from the cooperation hub and asks to buy the district there: the payment screen. */
    private static PayActivity applyAndBuy(String phone) {
        // Both users in the sale test buy 黄浦区 in 上海市, the district DISTRICT refers to in
        // details().
        return buy(apply(phone), "上海市", "黄浦区");
    }

    /** A new user applies as city partner from the cooperation hub: my cities. */
    private static CooperativeCityManageActivity apply(String phone) {
        registerThroughApp(phone, "city123");
        // hub stays open afterwards, and both tests return to it to reopen my cities.
        hub = open(CooperateMainActivity.class, new Intent());
        click(hub, R.id.btn_cooperate);
        BecomeCooperatorActivity apply = follow(hub, BecomeCooperatorActivity.class);
        type(apply, R.id.et_resource, "上海");
        type(apply, R.id.et_industry, "餐饮");
        type(apply, R.id.et_name, "张三");
        type(apply, R.id.et_contact_info, phone);
        type(apply, R.id.et_wechat, "zhangsan");
        type(apply, R.id.et_email, "zs@example.org");
        click(apply, R.id.btn_commit);
        return follow(apply, CooperativeCityManageActivity.class);
    }

    /** Asks, from my cities, to buy this district of a municipality: the payment screen. */
    private static PayActivity buy(CooperativeCityManageActivity manage, String city, String district) {
        click(manage, R.id.btn_add);
        ChangeCityCooperatorActivity buy = follow(manage, ChangeCityCooperatorActivity.class);
        click(buy, R.id.ll_city_choose);
        // A municipality's province and city wheels carry the same name, so city is passed twice.
        pickCity(city, city, district);
        // The district name showing means the purchase screen has its details before the pay
        // button is tapped.
        waitUntil("city details", () -> text(buy, R.id.tv_city_name).contains(district));
        click(buy, R.id.btn_pay);
        // Kept so the sale test can hand the payment result back to the agreement screen.
        agreement = follow(buy, CityChangeAgreementActivity.class);
        click(agreement, R.id.btn_determine);
        return follow(agreement, PayActivity.class);
    }

    private static CooperateMainActivity hub;
    private static CityChangeAgreementActivity agreement;

    private static void payByWechat(PayActivity pay) {
        // Points PayingUser at this server's notify URL so the payment completes; without it, a
        // pay tap ends with 支付未完成, as the sale test shows.
        PayingUser.wechat(server.baseUrl() + "/pay/weixnNotify");
        click(pay, R.id.rb_wechat);
        click(pay, R.id.btn_pay);
        waitUntil("paid", pay::isFinishing);
        PayingUser.none();
    }

    @Test
    public void boughtFromTheHubPaidPutForSaleAndSoldToAnotherPartner() throws Exception {
        // The seller's phone is kept so the seller can log back in after the buyer has taken over.
        String sellerPhone = String.format("157%08d", ++counter);
        PayActivity pay = applyAndBuy(sellerPhone);
        String seller = me();
        // No payer is set yet, so this payment does not complete and the user holds no city.
        click(pay, R.id.btn_pay);
        waitForToast("支付未完成");
        assertTrue(myCities().isEmpty());
        payByWechat(pay);
        // The pay screen's result is handed to the agreement as the system would, and the
        // agreement then sets RESULT_OK itself.
        shadowOf(agreement).receiveResult(new Intent(agreement, PayActivity.class),
                shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(agreement).getResultCode());

        click(hub, R.id.btn_cooperate);
        CooperativeCityManageActivity mine = follow(hub, CooperativeCityManageActivity.class);
        waitUntil("held city", () -> {
            RecyclerView rows = mine.findViewById(R.id.recycler_view);
            return rows.getChildCount() == 1 && shown(rows).contains("黄浦区");
        });
        // The paid, held city reports status 2, and putting it up for sale below changes it to 3.
        assertEquals(2, details().getStatus());
        ((RecyclerView) mine.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.btn_settings).performClick();
        ChangeCitySettingsActivity settings = follow(mine, ChangeCitySettingsActivity.class);
        assertTrue(text(settings, R.id.tv_city_name).contains("黄浦区"));
        putUpForSale(settings, "16000");
        waitUntil("saved", settings::isFinishing);
        assertEquals(3, details().getStatus());
        // The price is kept in hundredths of a yuan, so 16000 typed in the dialog becomes 1600000.
        assertEquals(1600000, details().getPrice());

        long before = balance(seller);
        // A new phone registers and buys the same district from the hub; registering makes it
        // me(), which is why the owner check compares against me().
        payByWechat(applyAndBuy(String.format("157%08d", ++counter)));
        assertEquals(me(), details().getUserGuid());
        // After the sale the city is back to status 2 under its new owner.
        assertEquals(2, details().getStatus());
        // first price 10000 yuan, sold for 16000: the seller gets 16000 - 6000 / 2 = 13000 yuan
        assertEquals(1300000, balance(seller) - before);

        // the seller, back on the list he opened before the sale, may no longer set the city
        logInThroughApp(sellerPhone, "city123");
        ((RecyclerView) mine.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.btn_settings).performClick();
        // mine was opened by the seller before the sale, so its row still offers settings although
        // the city has changed hands.
        ChangeCitySettingsActivity stale = follow(mine, ChangeCitySettingsActivity.class);
        putUpForSale(stale, "20000");
        // The server refuses the save with this toast, and the settings screen stays open.
        waitForToast("您不是该城市的合伙人");
        assertFalse(stale.isFinishing());
    }

    @Test
    public void heldCitiesAreReorderedByDraggingTheirHandle() {
        // One user buys two 北京市 districts in turn, and each purchase returns through the hub to
        // reopen my cities.
        payByWechat(buy(apply(String.format("157%08d", ++counter)), "北京市", "东城区"));
        click(hub, R.id.btn_cooperate);
        payByWechat(buy(follow(hub, CooperativeCityManageActivity.class), "北京市", "朝阳区"));
        click(hub, R.id.btn_cooperate);
        CooperativeCityManageActivity mine = follow(hub, CooperativeCityManageActivity.class);
        RecyclerView rows = mine.findViewById(R.id.recycler_view);
        waitUntil("two cities", () -> rows.getChildCount() == 2);
        // The row texts are captured first, so the swap can be checked whatever order the server
        // listed them in.
        String first = shown(rows.getChildAt(0));
        String second = shown(rows.getChildAt(1));

        View row = rows.getChildAt(0);
        View handle = row.findViewById(R.id.iv_hold);
        // The handle's centre in the RecyclerView's coordinates is the row's offset plus the
        // handle's offset within the row plus half the handle's size.
        float x = row.getLeft() + handle.getLeft() + handle.getWidth() / 2f;
        float y = row.getTop() + handle.getTop() + handle.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Four moves 20 ms apart, with the looper idled between them, carry the pointer 1.5 row
        // heights down; with a 200 px row the offsets are 75, 150, 225 and 300.
        for (int step = 1; step <= 4; step++) {
            rows.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE,
                    x, y + row.getHeight() * 1.5f * step / 4, 0));
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x, y + row.getHeight() * 1.5f, 0));
        // A second of idle time lets the drop finish before the holders are read by adapter
        // position.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(second, shown(rows.findViewHolderForAdapterPosition(0).itemView));
        assertEquals(first, shown(rows.findViewHolderForAdapterPosition(1).itemView));
    }

    /** Sets the transfer price in yuan, adds a picture and saves. */
    private static void putUpForSale(ChangeCitySettingsActivity settings, String yuan) throws Exception {
        click(settings, R.id.ll_settings);
        // The price is entered in a dialog, and the latest dialog is the one this click opened.
        Dialog sale = ShadowDialog.getLatestDialog();
        ((EditText) sale.findViewById(R.id.et_postage_money)).setText(yuan);
        sale.findViewById(R.id.sure_Text).performClick();
        // The chosen price shows with 元 after it, for example "16000元".
        assertEquals(yuan + "元", text(settings, R.id.tv_settings));
        addPicture(settings);
        right(settings);
    }

    /** Turns the address picker's wheels to these names and confirms. */
    private static void pickCity(String province, String city, String county) {
        List<View> views = new ArrayList<>();
        List<NumberPicker> wheels = new ArrayList<>();
        // Polls until the latest dialog is showing with three wheels; each poll rebuilds both
        // lists, so earlier dialogs leave nothing behind.
        waitUntil("picker", () -> {
            Dialog picker = ShadowDialog.getLatestDialog();
            views.clear();
            wheels.clear();
            if (picker != null && picker.isShowing()) {
                collect(picker.getWindow().getDecorView(), views);
            }
            for (View v : views) {
                if (v instanceof NumberPicker) {
                    wheels.add((NumberPicker) v);
                }
            }
            return wheels.size() == 3;
        });
        String[] names = {province, city, county};
        for (int i = 0; i < 3; i++) {
            NumberPicker wheel = wheels.get(i);
            int old = wheel.getValue();
            int value = Arrays.asList(wheel.getDisplayedValues()).indexOf(names[i]);
            wheel.setValue(value);
            // NumberPicker.setValue does not notify the listener, so it is called directly with
            // the old and new index, one wheel at a time from province down.
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
        }
        for (View v : views) {
            // Every TextView reading 确认 is clicked to confirm the three names.
            if (v instanceof TextView && "确认".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
    }

    /**
     * Depth first with each parent before its children, so the wheels are found in layout order.
     */
    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static CityCoopDetailsResult details() {
        // Queries DISTRICT for the signed-in user and blocks on the first response, so the result
        // reflects the server at the moment of the call.
        return api().getCityCoopDetails(new CityCoopDetailsReq(me(), DISTRICT)).blockingFirst().getData();
    }

    private static List<MyCity> myCities() {
        return api().getMyCityList(new UserGiudPageReq(me(), 1, 20)).blockingFirst().getData().getList();
    }

    /**
     * Read under the server state's lock, in the same hundredths of a yuan as the price.
     */
    private static long balance(String guid) {
        synchronized (server.state()) {
            return Wallets.of(server.state()).balance(guid);
        }
    }

    /**
     * Returns whichever user registered or logged in last.
     */
    private static String me() {
        return UserInfoUtils.getUserInfo(RuntimeEnvironment.getApplication()).getGuid();
    }

    private static API api() {
        return API.Factory.getInstance();
    }
}
