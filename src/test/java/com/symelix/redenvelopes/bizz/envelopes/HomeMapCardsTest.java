/*
 * Checks that the home map shows an activity marker and a merchant marker near its centre. Tapping
 * each fills the card pager below the map, and each card's detail button opens the matching
 * screen. Markers are found by title and guid through HomeMapEnvelopeTest.marker. clickIn clicks
 * on the pager's current card only after checking that both the button and the card's share button
 * lie inside the pager. That check depends on the fixed screen size set in the configuration.
 */
package com.symelix.redenvelopes.bizz.envelopes;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.symelix.redenvelopes.AppTestBase;
import com.symelix.redenvelopes.MainActivity;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bizz.activity.ManoeuvreDetailActivity;
import com.symelix.redenvelopes.bizz.merchant.MerchantDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static com.symelix.redenvelopes.Screens.shown;
import static com.symelix.redenvelopes.bizz.envelopes.HomeMapEnvelopeTest.marker;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An activity and a merchant near the map centre show as markers and open their cards and details. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeMapCardsTest extends AppTestBase {

    @Test
    public void activityAndMerchantMarkersOpenTheirCards() {
        registerThroughApp("15980080201", "secret01");
        MainActivity main = open(MainActivity.class, new Intent());
        AMap map = ((MapView) main.findViewById(R.id.map_view)).getMap();
        ViewPager cards = main.findViewById(R.id.view_pager);
        waitUntil("markers", () -> marker(map, "活动", "activityGuid001") != null
                && marker(map, "商家", "busineGuid001") != null);

        // Tapping a marker makes the pager visible at once; its text fills in later.
        map.tap(marker(map, "活动", "activityGuid001"));
        assertEquals(View.VISIBLE, cards.getVisibility());
        waitUntil("activity card", () -> shown(cards).contains("活动名称：周末咖啡品鉴会"));
        clickIn(cards, R.id.btn_detail);
        ManoeuvreDetailActivity detail = follow(main, ManoeuvreDetailActivity.class);
        assertEquals("activityGuid001", detail.getIntent().getStringExtra("guid"));
        waitUntil("activity detail", () -> text(detail, R.id.tv_activity_content).equals("咖啡师带你品尝三款产地豆。"));
        assertTrue(detail.findViewById(R.id.tv_activity_content).isShown());
        // For this activity the enroll list stays hidden while its content shows.
        assertFalse(detail.findViewById(R.id.lv_enroll).isShown());

        map.tap(marker(map, "商家", "busineGuid001"));
        waitUntil("merchant card", () -> shown(cards).contains("街角咖啡"));
        clickIn(cards, R.id.btn_detail);
        waitForStart(main, MerchantDetailActivity.class);
    }

    /** Clicks the view with this id on the card the pager shows, once laid out; it and the card's last button (分享) lie within the pager. */
    private static void clickIn(ViewPager pager, int id) {
        // Lets 100 ms of main-looper time pass so the pager lays out its pages.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        int[] box = new int[2], at = new int[2];
        pager.getLocationOnScreen(box);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The current page is the visible one whose left edge equals the pager's scroll
            // offset. Neighbouring pages that also hold the id are skipped.
            if (page.getVisibility() == View.VISIBLE && page.findViewById(id) != null
                    && page.getLeft() == pager.getScrollX()) {
                for (View v : new View[]{page.findViewById(id), page.findViewById(R.id.btn_share)}) {
                    v.getLocationOnScreen(at);
                    // Vertical containment, with the pager at y 500 and 300 high: a 48-high button
                    // at y 700 ends at 748, within 800, and passes. At y 760 it would end at 808
                    // and fail.
                    assertTrue(v.isShown() && at[1] >= box[1] && at[1] + v.getHeight() <= box[1] + pager.getHeight());
                }
                page.findViewById(id).performClick();
                return;
            }
        }
        // Reached when no page at the current scroll position holds the id.
        throw new AssertionError("no current card");
    }
}
