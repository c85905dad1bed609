/*
 * Follows a paid envelope on the home map from start to end. One user sends a per-share envelope
 * of two 1.50 shares nearby. A second user receives one share, is refused a second time and then
 * no longer sees it; a third takes the other share, and a fourth finds none left. receive is
 * public and static so other tests can reuse the whole find-and-open path. Wallet balances are
 * read from the stub server state under its lock, counted in hundredths of a yuan.
 */
package com.symelix.redenvelopes.bizz.envelopes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.symelix.redenvelopes.AppTestBase;
import com.symelix.redenvelopes.MainActivity;
import com.symelix.redenvelopes.PayingUser;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.RedLpDetails;
import com.symelix.redenvelopes.bizz.address.RedEnveRangeSelectorActivity;
import com.symelix.redenvelopes.bizz.envelopes.send.SendRedEnveActivity;
import com.symelix.redenvelopes.bizz.pay.PayActivity;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.RedbaoDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.AdEndpoints;
import stubserver.EnvelopeEndpoints;
import stubserver.Wallets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** An envelope another user sent and paid nearby shows on the map, is received once, then is gone. */
public class HomeMapEnvelopeTest extends AppTestBase {

    /**
     * Resets the payment stub after each test, so the Alipay success set during a test does not
     * carry into the next one.
     */
    @After
    public void billingUnpaid() {
        PayingUser.none();
    }

    /**
     * Matches on-screen markers by title and by the guid kept in the snippet, and returns null
     * when none matches. Callers use it to wait both for a marker to appear and for it to be gone.
     */
    static Marker marker(AMap map, String title, String guid) {
        for (Marker m : map.getMapScreenMarkers()) {
            if (title.equals(m.getTitle()) && guid.equals(m.getSnippet())) {
                return m;
            }
        }
        return null;
    }

    /**
     * ShadowDialog also lists dialogs already dismissed, so only a RedbaoDialog still showing is
     * returned, or null.
     */
    private static Dialog redbao() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof RedbaoDialog && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void nearbyEnvelopeIsReceivedOnceIntoTheWalletAndThenGone() {
        registerThroughApp("15980080101", "secret01");
        SendRedEnveActivity send = open(SendRedEnveActivity.class, new Intent());
        // Switches from random mode to a per-share amount, so 1.5 with 2 shares means two shares
        // of 1.50 each.
        click(send, R.id.tv_red_type);
        click(send, R.id.ll_loc);
        RedEnveRangeSelectorActivity range = follow(send, RedEnveRangeSelectorActivity.class);
        click(range, R.id.rb_range_nearby);
        click(range, R.id.btn_determine);
        waitUntil("range picked", range::isFinishing);
        shadowOf(send).receiveResult(new Intent(send, RedEnveRangeSelectorActivity.class), Activity.RESULT_OK,
                shadowOf(range).getResultIntent());
        type(send, R.id.et_money, "1.5");
        type(send, R.id.et_red_number, "2");
        click(send, R.id.btn_determine);
        PayActivity pay = follow(send, PayActivity.class);
        // Set only now, so that this click's payment succeeds.
        PayingUser.alipay();
        click(pay, R.id.btn_pay);
        waitUntil("paid", pay::isFinishing);
        // The envelope's guid is the one PayActivity was started with.
        String envelope = pay.getIntent().getStringExtra("guid");

        MainActivity main = receive("15980080102", envelope);
        AMap map = ((MapView) main.findViewById(R.id.map_view)).getMap();
        String me = UserInfoUtils.getUserInfo(RuntimeEnvironment.getApplication()).getGuid();
        // The balance after the first share, used to check that the repeat press pays nothing
        // more.
        long after;
        synchronized (server.state()) {
            after = Wallets.of(server.state()).balance(me);
        }
        // When the same user presses receive again, only the toast appears and the balance stays
        // the same.
        click(main, R.id.btn_get_red);
        waitForToast("红包已领取完");
        synchronized (server.state()) {
            assertEquals(after, Wallets.of(server.state()).balance(me));
        }
        // Moves the camera to change the map's view. The wait below then expects the marker to be
        // gone for this user.
        map.moveCamera(CameraUpdateFactory.zoomTo(14));
        waitUntil("envelope gone for this user", () -> marker(map, "红包", envelope) == null);

        // A second user takes the other share; then none is left for a third.
        receive("15980080103", envelope);
        registerThroughApp("15980080104", "secret04");
        MainActivity third = open(MainActivity.class, new Intent());
        AMap thirdMap = ((MapView) third.findViewById(R.id.map_view)).getMap();
        // The activity marker shows that this user's map has loaded, so the missing envelope
        // marker is not just a load that has not arrived yet.
        waitUntil("map loaded", () -> marker(thirdMap, "活动", "activityGuid001") != null);
        assertEquals(null, marker(thirdMap, "红包", envelope));
    }

    /** A new user finds the envelope on the map, receives one 1.50 share into the wallet, and sees the ad sent with it. */
    public static MainActivity receive(String phone, String envelope) {
        // Registers a fresh account, so the guid read next belongs to this user.
        registerThroughApp(phone, "secret");
        String me = UserInfoUtils.getUserInfo(RuntimeEnvironment.getApplication()).getGuid();
        long before;
        synchronized (server.state()) {
            before = Wallets.of(server.state()).balance(me);
        }
        MainActivity main = open(MainActivity.class, new Intent());
        AMap map = ((MapView) main.findViewById(R.id.map_view)).getMap();
        waitUntil("envelope on the map", () -> marker(map, "红包", envelope) != null);
        map.tap(marker(map, "红包", envelope));
        // The card's name shows once the envelope's details arrive.
        waitUntil("envelope card", () -> !text(main, R.id.name_Text).isEmpty());
        click(main, R.id.btn_get_red);
        waitUntil("envelope dialog", () -> redbao() != null);
        redbao().findViewById(R.id.open_Text).performClick();
        Intent detail = waitForStart(main, EnvelopDetailActivity.class);
        assertEquals(envelope, detail.getStringExtra("redID"));
        synchronized (server.state()) {
            // One 1.50 share adds 150, since balances count hundredths of a yuan.
            assertEquals(before + 150, Wallets.of(server.state()).balance(me));
            AdEndpoints.Ad ad = AdEndpoints.of(server.state()).find(EnvelopeEndpoints.of(server.state()).find(envelope).adverGuid);
            // When the envelope carries no ad, the detail title must be null; otherwise it must be
            // the ad's title.
            assertEquals(ad == null ? null : ad.title, ((RedLpDetails) detail.getSerializableExtra("redLpDetails")).getTitle());
        }
        return main;
    }
}
