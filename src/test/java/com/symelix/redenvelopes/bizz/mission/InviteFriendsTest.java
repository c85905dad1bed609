/*
 * Checks SMS invites through the mission hub: a valid unregistered phone gets one text and, once
 * registered, counts as invited on the profit screen. The hub's face-to-face screen must show a QR
 * image that decodes to an invite link. A malformed phone or an already registered one is refused
 * without a text.
 */
package com.symelix.redenvelopes.bizz.mission;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bizz.chat.invite.Face2FaceScanActivity;
import com.symelix.redenvelopes.bizz.mission.invitereg.InviteFriendToRegisterActivity;
import com.symelix.redenvelopes.bizz.mission.profit.MyInviteProfitActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Invite a phone by SMS, the friend registers, the profit screen counts them; the face-to-face QR code. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InviteFriendsTest extends MissionTestBase {

    @Test
    public void invitedPhoneRegistersAndCountsInProfit() throws Exception {
        String phoneA = newPhone();
        String phoneB = newPhone();
        String a = register(phoneA);

        InviteFriendToRegisterActivity invite = tap(hub(), R.id.btn_invite, InviteFriendToRegisterActivity.class);
        type(invite, R.id.et_account, phoneB);
        click(invite, R.id.btn_invite);
        waitForToast("成功");
        // A successful invite clears the phone field.
        assertEquals("", text(invite, R.id.et_account));
        assertEquals(1, server.state().textsSent.get(phoneB).size());

        register(phoneB);
        // Logs back in as A, whose guid register returned, to read A's profit.
        login(phoneA, a);
        MyInviteProfitActivity profit = tap(hub(), R.id.btn_see_profit, MyInviteProfitActivity.class);
        waitUntil("profit", () -> "1人".equals(text(profit, R.id.tv_invite_per_total)));
        // B registered but is counted as not activated.
        assertEquals("0人", text(profit, R.id.tv_invite_per_activate));

        // Face-to-face: the QR code on screen encodes the invite link the server made.
        Face2FaceScanActivity f2f = tap(hub(), R.id.btn_f2f, Face2FaceScanActivity.class);
        ImageView qr = f2f.findViewById(R.id.iv_qr_code);
        waitUntil("qr code", () -> qr.getDrawable() instanceof BitmapDrawable);
        // The decoded text must match the invite link pattern ending in trasmGuid and digits.
        assertTrue(decode(qr.getDrawable()).matches("https://www\\.appservice\\.example/s/trasmGuid\\d+"));
    }

    @Test
    public void registeredOrMalformedPhonesAreRefused() {
        String phoneA = newPhone();
        register(phoneA);
        InviteFriendToRegisterActivity invite = tap(hub(), R.id.btn_invite, InviteFriendToRegisterActivity.class);
        // Swapping the leading 1 for 2 gives a number starting with 237, which must fail the
        // format check.
        type(invite, R.id.et_account, "2" + phoneA.substring(1));
        click(invite, R.id.btn_invite);
        waitForToast("手机号格式错误！");
        type(invite, R.id.et_account, phoneA);
        click(invite, R.id.btn_invite);
        waitForToast("此用户已注册");
        // Neither refusal sends a text to A's phone.
        assertNull(server.state().textsSent.get(phoneA));
    }

    /**
     * Reads the bitmap's pixels row by row with a stride equal to its width, binarizes them and
     * decodes them with ZXing's QR reader. The drawable must be a BitmapDrawable, and an image
     * without a readable code makes decode throw.
     */
    private static String decode(Drawable d) throws Exception {
        Bitmap bm = ((BitmapDrawable) d).getBitmap();
        int[] px = new int[bm.getWidth() * bm.getHeight()];
        bm.getPixels(px, 0, bm.getWidth(), 0, 0, bm.getWidth(), bm.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bm.getWidth(), bm.getHeight(), px);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
