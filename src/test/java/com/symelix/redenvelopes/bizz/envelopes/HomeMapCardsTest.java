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

import static com.symelix.redenvelopes.Screens.shown;
import static com.symelix.redenvelopes.bizz.envelopes.HomeMapEnvelopeTest.marker;
import static org.junit.Assert.assertEquals;

/** J6 and J7: an activity and a merchant near the map centre show as markers and open their cards and details. */
public class HomeMapCardsTest extends AppTestBase {

    @Test
    public void activityAndMerchantMarkersOpenTheirCards() {
        registerThroughApp("15980080201", "secret01");
        MainActivity main = open(MainActivity.class, new Intent());
        AMap map = ((MapView) main.findViewById(R.id.map_view)).getMap();
        ViewPager cards = main.findViewById(R.id.view_pager);
        waitUntil("markers", () -> marker(map, "活动", "activityGuid001") != null
                && marker(map, "商家", "busineGuid001") != null);

        map.tap(marker(map, "活动", "activityGuid001"));
        assertEquals(View.VISIBLE, cards.getVisibility());
        waitUntil("activity card", () -> shown(laidOut(cards)).contains("活动名称：周末咖啡品鉴会"));
        clickIn(cards, R.id.btn_detail);
        assertEquals("activityGuid001", waitForStart(main, ManoeuvreDetailActivity.class).getStringExtra("guid"));

        map.tap(marker(map, "商家", "busineGuid001"));
        waitUntil("merchant card", () -> shown(laidOut(cards)).contains("街角咖啡"));
        clickIn(cards, R.id.btn_detail);
        waitForStart(main, MerchantDetailActivity.class);
    }

    private static ViewPager laidOut(ViewPager pager) {
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 960);
        return pager;
    }

    /** Clicks the view with this id on the card the pager shows. */
    private static void clickIn(ViewPager pager, int id) {
        laidOut(pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getVisibility() == View.VISIBLE && page.findViewById(id) != null
                    && page.getLeft() == pager.getScrollX()) {
                page.findViewById(id).performClick();
                return;
            }
        }
        throw new AssertionError("no current card");
    }
}
