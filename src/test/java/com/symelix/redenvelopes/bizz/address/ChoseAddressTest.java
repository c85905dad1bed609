/*
 * Drives the address step end to end. The first pass waits for nearby POIs around the device's
 * reported location, picks the first, and checks that its address and latitude were written to
 * shared preferences before the screen closed. The second pass opens a fresh ChoseAddressActivity,
 * because the first one finishes on selection, switches city through the city index, and checks
 * that a name search in the new city returns a single street.
 */
package com.symelix.redenvelopes.bizz.address;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.symelix.redenvelopes.AppTestBase;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The activity form's address step: POIs near the device, or found by name in another city, are saved for the publish form. */
public class ChoseAddressTest extends AppTestBase {

    @Test
    public void nearbyPoiIsPickedAndAnotherCitySearched() {
        ChoseAddressActivity chose = open(ChoseAddressActivity.class, new Intent());
        RecyclerView list = chose.findViewById(R.id.recycler_view);
        waitUntil("nearby POIs", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals("上海市", text(chose, R.id.city_Text));
        // Measuring with 0 specs and then laying out a 1000 by 2000 box makes the RecyclerView
        // bind its holders; without a layout pass, findViewHolderForAdapterPosition finds none.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("人民广场", ((android.widget.TextView) first.itemView.findViewById(R.id.tv_name)).getText().toString());
        first.itemView.performClick();
        assertTrue(chose.isFinishing());
        // The saved address is the POI's street address followed by its name, here "人民大道120号" plus
        // "人民广场".
        assertEquals("人民大道120号人民广场", SPUtils.get(RuntimeEnvironment.getApplication(), "Addressred", ""));
        assertEquals(31.2304, (double) SPUtils.get(RuntimeEnvironment.getApplication(), "select_point_la", 0d), 1e-6);

        ChoseAddressActivity again = open(ChoseAddressActivity.class, new Intent());
        // Waiting on the city label lets the location lookup settle before the city row is tapped.
        waitUntil("city", () -> text(again, R.id.city_Text).equals("上海市"));
        click(again, R.id.city_Lin);
        ChoseCityActivity city = follow(again, ChoseCityActivity.class);
        java.util.ArrayList<android.view.View> rows = new java.util.ArrayList<>();
        waitUntil("cities", () -> {
            // findViewsWithText appends every view under the index layout whose text contains 北京市;
            // the wait ends as soon as one is found, and the first match is tapped.
            city.findViewById(R.id.indexableLayout).findViewsWithText(rows, "北京市", android.view.View.FIND_VIEWS_WITH_TEXT);
            return !rows.isEmpty();
        });
        rows.get(0).performClick();
        ChoseStreetActivty street = follow(city, ChoseStreetActivty.class);
        assertEquals("北京市", text(street, R.id.city_Text));
        type(street, R.id.et_search, "三里");
        RecyclerView found = street.findViewById(R.id.recycler_view);
        // Results follow the typed text, so the test polls until exactly one street matches 三里.
        waitUntil("search", () -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
    }
}
