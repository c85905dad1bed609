/*
 * Sends envelopes through the send and pay screens, then checks the server side with raw map
 * queries. An unpaid envelope is never placed. A paid one is found near a point in its range but
 * not at a distant point, and its shares are stored in hundredths of a yuan. The other tests cover
 * the send screen's input rules: at least one cent per share caps the count, a range is needed
 * before sending, and the amount field keeps a single decimal point. pickRange is public and
 * static so other tests reuse the range hand-off.
 */
package com.symelix.redenvelopes.bizz.envelopes.send;

import com.symelix.redenvelopes.PayingUser;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.symelix.redenvelopes.AppTestBase;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bizz.address.RedEnveRangeSelectorActivity;
import com.symelix.redenvelopes.bizz.pay.PayActivity;
import com.symelix.redenvelopes.utils.UserInfoUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import stubserver.EnvelopeEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Send envelopes with a range picked on the map; only a paid one is placed and found. */
public class SendRedEnvelopeTest extends AppTestBase {

    @After
    public void billingUnpaid() {
        PayingUser.none();
    }

    @Test
    public void unpaidEnvelopeIsNotPlacedPaidOneIsFoundNearItsSpot() {
        registerThroughApp("13800004101", "secret1");
        String me = UserInfoUtils.getUserInfo(RuntimeEnvironment.getApplication()).getGuid();

        // random envelope: 2 yuan in 3 shares, within 3 km; left unpaid
        SendRedEnveActivity send = open(SendRedEnveActivity.class, new Intent());
        // Random mode is the default here, so 2 is the total amount split over 3 shares.
        pickRange(send, R.id.rb_range_nearby, "3公里内可见");
        type(send, R.id.et_money, "2");
        type(send, R.id.et_red_number, "3");
        click(send, R.id.btn_determine);
        PayActivity pay = follow(send, PayActivity.class);
        assertEquals("发红包", text(pay, R.id.tv_pay_title));
        assertEquals("¥2", text(pay, R.id.tv_money));
        // No payment stub is set, so the pay click fails with the unfinished-payment toast and the
        // screen stays open.
        click(pay, R.id.btn_pay);
        waitForToast("支付未完成");
        assertFalse(pay.isFinishing());
        String unpaid = pay.getIntent().getStringExtra("guid");
        // mapNear returns the raw response body, so contains checks whether the guid appears
        // anywhere in it.
        assertFalse(mapNear(me, 31.2252, 121.4726).contains(unpaid));

        // normal envelope: 1.5 yuan each, 4 of them, whole city; paid through Alipay
        SendRedEnveActivity second = open(SendRedEnveActivity.class, new Intent());
        // Switches to per-share amounts, and the money label changes to match.
        click(second, R.id.tv_red_type);
        assertEquals("单个金额", text(second, R.id.tv_money_type));
        pickRange(second, R.id.rb_range_city, "同城可见");
        type(second, R.id.et_money, "1.5");
        type(second, R.id.et_red_number, "4");
        // The total is the share amount times the count: 1.5 × 4 = 6.
        assertEquals("6", text(second, R.id.tv_total_money));
        click(second, R.id.btn_determine);
        PayActivity pay2 = follow(second, PayActivity.class);
        assertEquals("¥6", text(pay2, R.id.tv_money));
        PayingUser.alipay();
        click(pay2, R.id.btn_pay);
        waitUntil("paid", pay2::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pay2).getResultCode());
        // Hands back PayActivity's result, and the send screen finishes on it.
        shadowOf(second).receiveResult(new Intent(second, PayActivity.class), Activity.RESULT_OK, shadowOf(pay2).getResultIntent());
        assertTrue(second.isFinishing());

        String paid = pay2.getIntent().getStringExtra("guid");
        assertTrue(mapNear(me, 31.2252, 121.4726).contains(paid));
        // Asked about at a distant second point, the same envelope lies outside its whole-city
        // range.
        assertFalse(mapNear(me, 39.9042, 116.4074).contains(paid));
        synchronized (server.state()) {
            EnvelopeEndpoints.Envelope e = EnvelopeEndpoints.of(server.state()).find(paid);
            // Four shares of 1.50, stored as 150 each.
            assertEquals(java.util.Arrays.asList(150L, 150L, 150L, 150L), e.shares);
            // The unpaid envelope still exists on the server but is not live.
            assertFalse(EnvelopeEndpoints.of(server.state()).find(unpaid).live);
        }
    }

    @Test
    public void sendingNeedsARangeAndAtLeastOneCentPerShare() {
        registerThroughApp("13800004102", "secret1");
        SendRedEnveActivity send = open(SendRedEnveActivity.class, new Intent());
        type(send, R.id.et_money, "0.02");
        type(send, R.id.et_red_number, "5");
        // 0.02 is 2 cents and each share needs at least one, so the count of 5 is cut to 2 with a
        // toast.
        waitForToast("本次最多只能发2个红包");
        assertEquals("2", text(send, R.id.et_red_number));
        // Amount and count are valid here, so the disabled button shows that a range is still
        // required.
        assertFalse("no range chosen", send.findViewById(R.id.btn_determine).isEnabled());
        pickRange(send, R.id.rb_range_country, "全国可见");
        assertTrue(send.findViewById(R.id.btn_determine).isEnabled());
    }

    /**
     * In random mode the count may be typed before the amount: it stays as typed. The amount field
     * refuses a pasted second point, and a typed digit replaces the selected one.
     */
    @Test
    public void countTypedBeforeTheAmountIsKeptAndTheAmountFieldTakesOnlyANumber() {
        registerThroughApp("13800004103", "secret1");
        SendRedEnveActivity send = open(SendRedEnveActivity.class, new Intent());
        // The count is typed first, and typing the amount afterwards must not reset it.
        type(send, R.id.et_red_number, "3");
        type(send, R.id.et_money, "2");
        assertEquals("3", text(send, R.id.et_red_number));
        assertEquals("3", text(send, R.id.tv_total_num));
        assertEquals("2", text(send, R.id.tv_total_money));

        EditText money = send.findViewById(R.id.et_money);
        type(send, R.id.et_money, "2.3");
        ((ClipboardManager) send.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("amount", "1.5"));
        // With the caret at the end, accepting the pasted 1.5 would give 2.31.5 with two points,
        // so the field must stay at 2.3.
        money.setSelection(money.length());
        money.onTextContextMenuItem(android.R.id.paste);
        assertEquals("2.3", text(send, R.id.et_money));
        type(send, R.id.et_money, "12.5");
        // Selects the 2 of 12.5; replacing the selection as typing does gives 13.5.
        money.setSelection(1, 2);
        money.getText().replace(1, 2, "3");
        assertEquals("13.5", text(send, R.id.et_money));
    }

    /** Opens the range picker, picks the range, confirms and hands the result back. */
    public static void pickRange(SendRedEnveActivity send, int rangeButton, String expected) {
        click(send, R.id.ll_loc);
        RedEnveRangeSelectorActivity range = follow(send, RedEnveRangeSelectorActivity.class);
        click(range, rangeButton);
        click(range, R.id.btn_determine);
        waitUntil("range picked", range::isFinishing);
        // The picker must report RESULT_OK before its result intent is handed back.
        assertEquals(Activity.RESULT_OK, shadowOf(range).getResultCode());
        shadowOf(send).receiveResult(new Intent(send, RedEnveRangeSelectorActivity.class), Activity.RESULT_OK,
                shadowOf(range).getResultIntent());
        assertEquals(expected, text(send, R.id.tv_loc));
    }

    /** The map query's answer around a point (as the map tab asks). */
    private static String mapNear(String userGuid, double lat, double lng) {
        try {
            // Posts straight to the stub server rather than through the map tab, so the answer
            // reflects only server state.
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/map/redlp/queryRedlpList").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream o = c.getOutputStream()) {
                // The body carries the user, the point's latitude and longitude, and an empty city
                // code.
                o.write(("{\"userGuid\":\"" + userGuid + "\",\"latitudeDecmRepn\":" + lat + ",\"longitudeDecmRepn\":" + lng
                        + ",\"cityCode\":\"\"}").getBytes(StandardCharsets.UTF_8));
            }
            // The \A delimiter matches only the start of the input, so next() returns the whole
            // body as one token.
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                return s.next();
            }
        } catch (Exception e) {
            // Checked failures are wrapped, so the test methods need not declare them.
            throw new RuntimeException(e);
        }
    }
}
