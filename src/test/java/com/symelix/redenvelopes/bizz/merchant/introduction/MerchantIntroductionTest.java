/*
 * Opens a merchant's profile as a newly registered user, waits for the shop name and its single
 * shop picture, follows the merchant, and reopens the profile to see the follow kept and the fan
 * count one higher; the shop button then starts the merchant detail screen for the same guid.
 */
package com.symelix.redenvelopes.bizz.merchant.introduction;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import com.symelix.redenvelopes.AppTestBase;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bizz.merchant.MerchantDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A merchant's profile shows its shop; following it sticks and counts a fan; the shop opens. */
public class MerchantIntroductionTest extends AppTestBase {

    @Test
    public void merchantProfileFollowAndShop() {
        registerThroughApp("15700070001", "secret1");
        Intent intent = new Intent().putExtra("merchantGuid", "busineGuid001");
        MerchantIntroductionActivity profile = open(MerchantIntroductionActivity.class, intent);
        waitUntil("profile", () -> "街角咖啡".equals(text(profile, R.id.tv_shop_name)));
        GridView pictures = profile.findViewById(R.id.gv_shop_pic);
        waitUntil("shop picture loaded", () -> pictures.getChildCount() == 1 && ((ImageView) pictures.getChildAt(0)).getDrawable() != null);
        String fansBefore = text(profile, R.id.tv_fans);

        CheckBox follow = profile.findViewById(R.id.btn_follow);
        long now = SystemClock.uptimeMillis();
        // A single ACTION_UP at (0, 0) is dispatched straight to the checkbox, so the follow goes
        // through its touch handling rather than performClick.
        follow.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        waitUntil("followed", follow::isChecked);

        MerchantIntroductionActivity again = open(MerchantIntroductionActivity.class, intent);
        waitUntil("reloaded", () -> "街角咖啡".equals(text(again, R.id.tv_shop_name)));
        assertTrue(((CheckBox) again.findViewById(R.id.btn_follow)).isChecked());
        // Both counts must be plain integers; for example 12 before means 13 after.
        assertEquals(Integer.parseInt(fansBefore) + 1, Integer.parseInt(text(again, R.id.tv_fans)));

        click(again, R.id.btn_shop);
        // The started detail screen carries the merchant guid the profile was opened with.
        assertEquals("busineGuid001", waitForStart(again, MerchantDetailActivity.class).getStringExtra("merchantGuid"));
    }
}
