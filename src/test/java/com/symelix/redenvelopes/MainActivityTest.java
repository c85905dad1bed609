/*
 * Drives MainActivity after a full registration through the app. One test opens the publish dialog
 * once for each choice and checks the screen that choice starts; the other recreates the activity
 * and counts the tab fragments in its container. Each test registers its own phone number, since
 * one JVM shares the server across tests.
 */
package com.symelix.redenvelopes;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.symelix.redenvelopes.bizz.activity.release.ReleaseManoeuvreActivity;
import com.symelix.redenvelopes.bizz.ad.release.IndustrySelectActivity;
import com.symelix.redenvelopes.bizz.envelopes.send.SendRedEnveActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The publish button opens the three publishing flows. */
public class MainActivityTest extends AppTestBase {

    @Test
    public void publishButtonOpensTheThreeFlows() {
        // registerThroughApp stops once MainActivity's start is requested without building it, so
        // the screen is opened here.
        registerThroughApp("13800000031", "secret31");
        MainActivity main = open(MainActivity.class, new Intent());
        // choices[i] is paired with flows[i], so both arrays must keep the same length and order.
        int[] choices = {R.id.btn_red, R.id.btn_activity, R.id.btn_discount};
        Class<?>[] flows = {SendRedEnveActivity.class, ReleaseManoeuvreActivity.class, IndustrySelectActivity.class};
        for (int i = 0; i < choices.length; i++) {
            // The dialog is reopened each round because picking a choice closes it; click idles
            // the looper, so getLatestDialog returns the one just shown.
            click(main, R.id.btn_publish);
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(choices[i]).performClick();
            // asSubclass is needed because flows is a Class<?> array; waitForStart skips started
            // intents for other classes.
            waitForStart(main, flows[i].asSubclass(android.app.Activity.class));
            assertFalse(dialog.isShowing());
        }
    }

    /** After a rotation the restored tabs are reused: one set of four, one of them shown. */
    @Test
    public void rotatedScreenKeepsOneSetOfTabs() {
        registerThroughApp("13800000032", "secret32");
        // A controller is kept here instead of using open(), because recreate() and the final
        // teardown need it, and closeScreens never sees it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        main.recreate();
        int tabs = 0, shown = 0;
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            // Only fragments placed in fl_container count as tabs; any other fragment the manager
            // holds is ignored.
            if (f.getId() == R.id.fl_container) {
                tabs++;
                // If recreating added a fresh set beside the restored one, tabs would read 8, not
                // 4.
                shown += f.isHidden() ? 0 : 1;
            }
        }
        // Torn down before asserting, so the activity is destroyed even when an assertion fails.
        main.pause().stop().destroy();
        assertEquals(4, tabs);
        assertEquals(1, shown);
    }
}
