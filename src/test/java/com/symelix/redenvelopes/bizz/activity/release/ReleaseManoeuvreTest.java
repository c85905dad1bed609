/*
 * Publishes an activity end to end through ReleaseManoeuvreActivity and checks what the stub
 * server stored and what other screens show. The form is driven through an ActivityController so
 * the test can pause and resume it, and results from the industry screen are handed back by hand.
 * Payment only succeeds because PayingUser is switched to alipay just before paying; billingUnpaid
 * switches it back after each test. Server state is read under the lock of server.state(). Another
 * user then registers, and the test follows My activities into the registration list.
 */
package com.symelix.redenvelopes.bizz.activity.release;

import com.symelix.redenvelopes.PayingUser;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.symelix.redenvelopes.AppTestBase;
import com.symelix.redenvelopes.MainActivity;
import com.symelix.redenvelopes.OtherUser;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bizz.activity.list.MyManoeuvreActivity;
import com.symelix.redenvelopes.bizz.activity.list.register.RegisterListActivity;
import com.symelix.redenvelopes.bizz.ad.discountcircle.CustomizedPromotionPlanActivity;
import com.symelix.redenvelopes.bizz.ad.release.IndustrySelectActivity;
import com.symelix.redenvelopes.bizz.address.ChoseAddressActivity;
import com.symelix.redenvelopes.bizz.pay.PayActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import stubserver.ActivityEndpoints;

import static com.symelix.redenvelopes.Screens.shown;
import static com.symelix.redenvelopes.bizz.ad.release.AdPublishTest.addPicture;
import static com.symelix.redenvelopes.bizz.ad.release.AdPublishTest.layout;
import static com.symelix.redenvelopes.bizz.ad.release.AdPublishTest.right;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An activity with an address picked from the POI list, paid through its promotion plan; then under my activities with its registration. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReleaseManoeuvreTest extends AppTestBase {

    /**
     * Resets the payment stub so a later test does not inherit a successful payment.
     */
    @After
    public void billingUnpaid() {
        PayingUser.none();
    }

    @Test
    public void activityWithAPoiAddressIsLiveOncePaid() throws Exception {
        registerThroughApp("13800004401", "secret1");
        // Built with a controller instead of open() so the test can pause and resume the screen;
        // the chosen address is asserted only after that cycle.
        ActivityController<ReleaseManoeuvreActivity> controller =
                Robolectric.buildActivity(ReleaseManoeuvreActivity.class, new Intent()).setup();
        ReleaseManoeuvreActivity release = controller.get();
        type(release, R.id.et_title, "周末品酒会");
        type(release, R.id.et_content, "十款精选红酒免费品尝");
        addPicture(release);
        click(release, R.id.tv_begin_time);
        // Begin time is confirmed at the current year and end time one year later, so the end
        // always falls after the begin.
        confirmPicker(0);
        click(release, R.id.tv_end_time);
        confirmPicker(1);

        click(release, R.id.ll_industry);
        IndustrySelectActivity industry = follow(release, IndustrySelectActivity.class);
        waitUntil("industries", () -> "餐饮美食".equals(text(industry, R.id.tv_ind_name)));
        right(industry);
        // Robolectric does not pass results between activities itself, so the industry screen's
        // result intent is delivered to the form as if returned for that request.
        shadowOf(release).receiveResult(new Intent(release, IndustrySelectActivity.class), Activity.RESULT_OK,
                shadowOf(industry).getResultIntent());
        assertEquals("餐饮美食", text(release, R.id.tv_industry));

        click(release, R.id.ll_address);
        ChoseAddressActivity address = follow(release, ChoseAddressActivity.class);
        RecyclerView pois = address.findViewById(R.id.recycler_view);
        waitUntil("POIs", () -> pois.getAdapter() != null && pois.getAdapter().getItemCount() > 0);
        // The RecyclerView has no view holders until measured and laid out;
        // findViewHolderForAdapterPosition would return null otherwise.
        layout(pois);
        pois.findViewHolderForAdapterPosition(0).itemView.performClick();
        controller.pause().resume();
        // The address of the first POI in the stub list.
        assertEquals("上海市人民大道120号人民广场", text(release, R.id.tv_address));
        type(release, R.id.et_address, "3号门");

        click(release, R.id.ll_enrollment_method);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        LinearLayout items = popup.findViewById(R.id.ll_items);
        ((CheckBox) items.getChildAt(0)).setChecked(true);
        ((CheckBox) items.getChildAt(1)).setChecked(true);
        popup.findViewById(R.id.btn_determine).performClick();
        assertEquals("已设置", text(release, R.id.tv_enrollment_method));
        // Entered in yuan; stored as regisCost 2000, in hundredths.
        type(release, R.id.et_price, "20");

        right(release);
        CustomizedPromotionPlanActivity plan = follow(release, CustomizedPromotionPlanActivity.class);
        // 200 yuan becomes promotBudgeAmount 20000.
        type(plan, R.id.et_plan_money, "200");
        click(plan, R.id.btn_submit);
        PayActivity pay = follow(plan, PayActivity.class);
        PayingUser.alipay();
        click(pay, R.id.btn_pay);
        waitUntil("paid", pay::isFinishing);
        JsonObject regis = new JsonObject();
        synchronized (server.state()) {
            // The pay screen's "guid" extra is the order; the payment's targetGuid leads to the
            // activity it paid for.
            String order = pay.getIntent().getStringExtra("guid");
            ActivityEndpoints.Activity a = ActivityEndpoints.of(server.state())
                    .find(stubserver.Payments.of(server.state()).find(order).targetGuid);
            regis.addProperty("guid", a.guid);
            assertEquals("周末品酒会", a.title);
            assertEquals(2000, a.regisCost);
            assertEquals(20000, a.promotBudgeAmount);
            assertEquals(2, a.regisModeGuids.size());
            // Latitude of the picked POI, compared within a tolerance of 1e-6.
            assertEquals(31.2304, a.lat, 1e-6);
            assertTrue(a.live);
        }

        // Someone registers; my activities on the me tab list it with that registration
        JsonArray answers = new JsonArray();
        // These answers carry only values, in the order of the two checked fields.
        for (String value : new String[]{"韩梅梅", "15600060401"}) {
            JsonObject answer = new JsonObject();
            answer.addProperty("value", value);
            answers.add(answer);
        }
        regis.add("colList", answers);
        // This registration is what makes the row read 已有1人报名.
        OtherUser.create(server, "15600060401", "报名的小韩").post("activity/regisTo", regis);
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.tab_me);
        click(main, R.id.ll_my_activity);
        MyManoeuvreActivity mine = follow(main, MyManoeuvreActivity.class);
        RecyclerView rows = mine.findViewById(R.id.recycler_view);
        waitUntil("my activity", () -> shown(rows).contains("周末品酒会") && shown(rows).contains("已有1人报名"));
        // The button is taken from the first row; the test expects the new activity to be listed
        // first.
        rows.getChildAt(0).findViewById(R.id.btn_register_list).performClick();
        RegisterListActivity registers = follow(mine, RegisterListActivity.class);
        waitUntil("registration", () -> shown(registers.findViewById(R.id.recycler_view)).contains("报名的小韩"));
        // Closes the form that was left open since the start of the test.
        controller.pause().stop().destroy();
    }

    /** Confirms the date picker dialog as shown (today, now), that many years on. */
    private static void confirmPicker(int years) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        picker.findViewsWithText(found, String.valueOf(java.time.Year.now().getValue()), View.FIND_VIEWS_WITH_TEXT);
        NumberPicker year = (NumberPicker) found.get(0).getParent();
        year.setValue(year.getValue() + years);
        found.clear();
        picker.findViewsWithText(found, "确认", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
