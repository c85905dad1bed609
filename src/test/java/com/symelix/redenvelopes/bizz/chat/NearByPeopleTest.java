/*
 * Fixes the device location through system properties and registers a first user. It then opens
 * the nearby screen so the server records that user's position, and signs in a second user at the
 * same spot to check the card stack. The first user, at the same point, must be the top card, and
 * a like removes exactly one card. The properties are cleared after each test, so other tests see
 * the default location.
 */
package com.symelix.redenvelopes.bizz.chat;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.symelix.redenvelopes.AppTestBase;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bizz.chat.neighbour.NearByPeopleActivity;

import org.junit.After;
import org.junit.Test;

import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** Nearby people are cards nearest first; liking the top card takes it off the stack. */
public class NearByPeopleTest extends AppTestBase {

    @After
    public void restoreLocation() {
        System.clearProperty("stub.location.lat");
        System.clearProperty("stub.location.lng");
    }

    @Test
    public void nearestPersonIsTheTopCardAndALikeSwipesItAway() {
        // a spot no other test stands on
        System.setProperty("stub.location.lat", "29.563");
        System.setProperty("stub.location.lng", "106.551");
        registerThroughApp("15880000001", "secret81");
        // Opening the screen sends the location; the wait below polls the server until the stored
        // latitude matches.
        open(NearByPeopleActivity.class, new Intent());
        waitUntil("first user's position kept", () -> {
            synchronized (server.state()) {
                // The server state is read under its lock, as everywhere in these tests.
                User u = server.state().userByPhone("15880000001");
                return u.latitude == 29.563;
            }
        });
        String firstName;
        synchronized (server.state()) {
            firstName = server.state().userByPhone("15880000001").nickname;
        }

        registerThroughApp("15880000002", "secret82");
        NearByPeopleActivity nearby = open(NearByPeopleActivity.class, new Intent());
        // ll_list turns visible once the cards have loaded.
        waitUntil("cards", () -> nearby.findViewById(R.id.ll_list).getVisibility() == View.VISIBLE);
        RecyclerView cards = nearby.findViewById(R.id.card_list);
        int before = cards.getAdapter().getItemCount();
        assertEquals(firstName, topName(cards));

        click(nearby, R.id.btn_like);
        assertEquals(before - 1, cards.getAdapter().getItemCount());
        // With a single card the stack is empty after the like, so the top name is compared only
        // when another card remains.
        if (before > 1) {
            assertNotEquals(firstName, topName(cards));
        }
    }

    private static String topName(RecyclerView cards) {
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1080, 1600);
        // Position 0 is the top card, and measuring and laying out at 1080 by 1600 first makes its
        // view exist.
        View top = cards.getLayoutManager().findViewByPosition(0);
        return ((TextView) top.findViewById(R.id.tv_name)).getText().toString();
    }
}
