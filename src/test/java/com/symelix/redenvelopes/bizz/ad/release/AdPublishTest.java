/*
 * Drives the ad publishing flows against the stub server and then reads back what the server
 * stored. Android only passes results between activities when the test delivers them: next() moves
 * from the industry screen to the ad form, right() taps a header button and drains the main
 * looper, and receiveResult carries each result back by hand. addPicture() feeds a real PNG
 * through the gallery request. PayingUser.alipay() makes payments succeed until billingUnpaid
 * resets it. right, layout and addPicture are public static so ReleaseManoeuvreTest reuses them.
 */
package com.symelix.redenvelopes.bizz.ad.release;

import com.symelix.redenvelopes.PayingUser;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.symelix.redenvelopes.AppTestBase;
import com.symelix.redenvelopes.MainActivity;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bizz.account.membership.AvertsMemberActivity;
import com.symelix.redenvelopes.bizz.ad.MyADFrameActivity;
import com.symelix.redenvelopes.bizz.ad.discountcircle.CustomizedPromotionPlanActivity;
import com.symelix.redenvelopes.bizz.ad.AdvDetailActivity;
import com.symelix.redenvelopes.bizz.cooperate.CommitSuccessActivity;
import com.symelix.redenvelopes.bizz.cooperate.CooperateMainActivity;
import com.symelix.redenvelopes.bizz.cooperate.accuracyad.FilterCustomerGroupActivity;
import com.symelix.redenvelopes.bizz.envelopes.HomeMapEnvelopeTest;
import com.symelix.redenvelopes.bizz.envelopes.send.SendRedEnveActivity;
import com.symelix.redenvelopes.bizz.envelopes.send.SendRedEnvelopeTest;
import com.symelix.redenvelopes.bizz.material.EditMaterialActivity;
import com.symelix.redenvelopes.bizz.material.MaterialListActivity;
import com.symelix.redenvelopes.bizz.material.MaterialPreviewActivity;
import com.symelix.redenvelopes.bizz.order.OrderListFrameActivity;
import com.symelix.redenvelopes.bizz.pay.PayActivity;
import com.symelix.redenvelopes.widget.HeaderBar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.AdEndpoints;

import static com.symelix.redenvelopes.Screens.shown;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A general ad (materials; sent with an envelope), a discount circle (then under my ads) and a precision ad (paid from my orders). Real bitmaps: pictures are encoded and decoded. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdPublishTest extends AppTestBase {

    /**
     * Resets the payment stub so later tests start with payments failing.
     */
    @After
    public void billingUnpaid() {
        PayingUser.none();
    }

    @Test
    public void generalAdWithAPictureIsAttachedToTheEnvelope() throws Exception {
        registerThroughApp("13800004201", "secret1");
        SendRedEnveActivity send = open(SendRedEnveActivity.class, new Intent());
        click(send, R.id.ll_ad);
        IndustrySelectActivity industry = follow(send, IndustrySelectActivity.class);
        // The envelope's ad entry leads through the industry screen to the ad form.
        ReleaseAdActivity release = next(industry);

        click(release, R.id.tv_material_repo);
        // The material library starts as a separate screen; the test only checks that it starts
        // and goes on filling the form.
        waitForStart(release, MaterialListActivity.class);
        type(release, R.id.et_title, "新店开业");
        type(release, R.id.et_content, "全场八折优惠");
        File picture = addPicture(release);
        type(release, R.id.et_price, "99");
        click(release, R.id.ll_postage);
        Dialog postage = ShadowDialog.getLatestDialog();
        ((EditText) postage.findViewById(R.id.et_postage_money)).setText("5");
        postage.findViewById(R.id.sure_Text).performClick();
        assertEquals("5元", text(release, R.id.tv_postage));
        click(release, R.id.ll_trans_type);
        // Confirming the transaction-type dialog unchanged gives 到店消费.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_Text).performClick();
        assertEquals("到店消费", text(release, R.id.tv_trans_type));
        // A new user has no membership, so this first publish leads to the membership screen
        // instead of publishing.
        publish(release);
        // A new user has no ad membership; a year of it, paid, lets the same form publish
        AvertsMemberActivity member = follow(release, AvertsMemberActivity.class);
        waitUntil("plans", () -> text(member, R.id.tv_three_name).equals("年度会员"));
        // The third plan is the one labelled 年度会员.
        click(member, R.id.ll_type_three);
        click(member, R.id.btn_determine);
        PayActivity pay = follow(member, PayActivity.class);
        PayingUser.alipay();
        click(pay, R.id.btn_pay);
        waitUntil("membership paid", pay::isFinishing);
        // The payment result must reach the membership screen by hand; getting it closes that
        // screen.
        shadowOf(member).receiveResult(new Intent(member, PayActivity.class), Activity.RESULT_OK, shadowOf(pay).getResultIntent());
        assertTrue(member.isFinishing());
        // The same form, now with membership, publishes and finishes.
        publish(release);
        waitUntil("ad released", release::isFinishing);

        String adGuid = shadowOf(release).getResultIntent().getStringExtra("adGuid");
        // The result is chained back by hand: ad form to industry screen, then industry screen to
        // the envelope screen, which then reads 已设置.
        shadowOf(industry).receiveResult(new Intent(industry, ReleaseAdActivity.class), Activity.RESULT_OK,
                shadowOf(release).getResultIntent());
        shadowOf(send).receiveResult(new Intent(send, IndustrySelectActivity.class), Activity.RESULT_OK,
                shadowOf(industry).getResultIntent());
        assertEquals("已设置", text(send, R.id.tv_ad));
        synchronized (server.state()) {
            AdEndpoints.Ad ad = AdEndpoints.of(server.state()).find(adGuid);
            assertEquals("新店开业", ad.title);
            // 99 yuan is stored as 9900.
            assertEquals(9900, ad.cnyPrice);
            assertEquals(500, ad.cnyPostage);
            // The uploaded bytes must equal the PNG file's bytes.
            assertArrayEquals(java.nio.file.Files.readAllBytes(picture.toPath()), server.uploadedFile(ad.imageKeys.get(0)));
        }

        // Sent and paid, the envelope shows the ad to the one who opens it
        SendRedEnvelopeTest.pickRange(send, R.id.rb_range_nearby, "3公里内可见");
        type(send, R.id.et_money, "1.5");
        type(send, R.id.et_red_number, "1");
        click(send, R.id.btn_determine);
        PayActivity envelopePay = follow(send, PayActivity.class);
        // No PayingUser call here; the alipay setting from the membership payment is still in
        // force until billingUnpaid runs.
        click(envelopePay, R.id.btn_pay);
        waitUntil("paid", envelopePay::isFinishing);
        // A different user opens the paid envelope by its guid.
        HomeMapEnvelopeTest.receive("13800004205", envelopePay.getIntent().getStringExtra("guid"));
    }

    @Test
    public void materialIsEditedPreviewedAndBought() {
        registerThroughApp("13800004202", "secret1");
        MaterialListActivity list = open(MaterialListActivity.class, new Intent());
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // Three materials are expected; the second one is edited.
        waitUntil("materials", () -> rv.getAdapter().getItemCount() == 3);
        // Without a layout pass the view holder lookup below returns null.
        layout(rv);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        EditMaterialActivity edit = follow(list, EditMaterialActivity.class);
        click(edit, R.id.cb_title);
        type(edit, R.id.et_title, "美食节开幕");
        click(edit, R.id.btn_title_determine);
        assertEquals("美食节开幕", text(edit, R.id.tv_material_title));
        right(edit);
        MaterialPreviewActivity preview = follow(edit, MaterialPreviewActivity.class);
        // The preview receives the edited picture as a non-empty file path.
        assertTrue(new File(preview.getIntent().getStringExtra("imgPath")).length() > 0);
        right(preview);
        PayActivity pay = follow(preview, PayActivity.class);
        // The material costs ¥5.
        assertEquals("¥5", text(pay, R.id.tv_money));
        PayingUser.alipay();
        click(pay, R.id.btn_pay);
        waitUntil("paid", pay::isFinishing);
        // Once the payment result arrives, the preview finishes with RESULT_OK. It hands the same
        // image path back in the result format PictureSelector reads.
        shadowOf(preview).receiveResult(new Intent(preview, PayActivity.class), Activity.RESULT_OK, shadowOf(pay).getResultIntent());
        waitUntil("picture returned", preview::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        assertEquals(preview.getIntent().getStringExtra("imgPath"), com.luck.picture.lib.PictureSelector
                .obtainMultipleResult(shadowOf(preview).getResultIntent()).get(0).getPath());
    }

    @Test
    public void discountCircleAdIsLiveOncePaidAndDeletedFromMyAds() throws Exception {
        registerThroughApp("13800004203", "secret1");
        // The discountAD extra starts the discount-circle variant of the flow, whose header button
        // leads to the promotion plan.
        IndustrySelectActivity industry = open(IndustrySelectActivity.class,
                new Intent().putExtra("discountAD", true));
        ReleaseAdActivity release = next(industry);
        type(release, R.id.et_title, "优惠套餐");
        type(release, R.id.et_content, "双人套餐立减二十");
        type(release, R.id.et_link, "https://example.org/deal");
        addPicture(release);
        right(release);
        CustomizedPromotionPlanActivity plan = follow(release, CustomizedPromotionPlanActivity.class);
        type(plan, R.id.et_plan_money, "50");
        click(plan, R.id.btn_submit);
        // 50 is below the 100 yuan minimum budget, so submission is refused.
        waitForToast("推广预算金最低为100元！");
        type(plan, R.id.et_plan_money, "100");
        click(plan, R.id.btn_plus);
        // The plus button raises the per-view price to 70, later stored as promotSetPrice 7000.
        assertEquals("70", text(plan, R.id.et_price));
        click(plan, R.id.btn_submit);
        PayActivity pay = follow(plan, PayActivity.class);
        PayingUser.alipay();
        click(pay, R.id.btn_pay);
        waitUntil("paid", pay::isFinishing);
        String guid;
        synchronized (server.state()) {
            AdEndpoints.Ad ad = last();
            guid = ad.guid;
            assertEquals("优惠套餐", ad.title);
            // The 100 yuan budget is stored as 10000.
            assertEquals(10000, ad.promotBudgeAmount);
            assertEquals(7000, ad.promotSetPrice);
            assertTrue(ad.live);
        }

        // My ads on the me tab list it with its counts (seen once), live under those I saw, and delete it
        AdvDetailActivity seen = open(AdvDetailActivity.class, new Intent().putExtra("advGuid", guid));
        waitUntil("ad seen", () -> text(seen, R.id.tv_title_pro).equals("优惠套餐"));
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.tab_me);
        click(main, R.id.rl_my_ad);
        MyADFrameActivity mine = follow(main, MyADFrameActivity.class);
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        waitUntil("my ad", () -> list.getChildCount() == 1 && shown(list).contains("优惠套餐"));
        assertEquals("1", textIn(list.getChildAt(0), R.id.tv_see));
        ViewPager tabs = mine.findViewById(R.id.view_pager);
        // Page 3 of the pager lists ads this user has seen.
        tabs.setCurrentItem(3);
        RecyclerView history = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(3).getView().findViewById(R.id.recycler_view);
        waitUntil("seen ad", () -> history.getChildCount() == 1 && textIn(history.getChildAt(0), R.id.tv_see).equals("1"));
        assertEquals("赚佣金", textIn(history.getChildAt(0), R.id.btn_earn));
        tabs.setCurrentItem(0);
        // The header's right button switches my ads into edit mode, where a row is selected and
        // deleted after the dialog is confirmed.
        right(mine);
        list.getChildAt(0).performClick();
        click(mine, R.id.btn_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_determine).performClick();
        waitUntil("deleted", () -> list.getAdapter().getItemCount() == 0);
        synchronized (server.state()) {
            // Deletion removes the ad from the stub server, not only from the list.
            assertNull(AdEndpoints.of(server.state()).find(guid));
        }
    }

    @Test
    public void precisionAdKeepsItsAudienceAndIsLiveOncePaidFromMyOrders() throws Exception {
        registerThroughApp("13800004204", "secret1");
        CooperateMainActivity hub = open(CooperateMainActivity.class, new Intent());
        click(hub, R.id.btn_accuracy_ad);
        ReleaseAdActivity release = next(follow(hub, IndustrySelectActivity.class));
        // After this type switch the header button leads to the audience filter instead of
        // publishing.
        click(release, R.id.tv_ad_type);
        type(release, R.id.et_content, "精准投放的广告");
        right(release);
        // Without a title the form refuses to go on.
        waitForToast("标题不能为空！");
        type(release, R.id.et_title, "精准广告");
        type(release, R.id.et_link, "https://example.org/ad");
        addPicture(release);
        right(release);
        FilterCustomerGroupActivity filter = follow(release, FilterCustomerGroupActivity.class);
        GridView age = filter.findViewById(R.id.gv_age);
        GridView job = filter.findViewById(R.id.gv_job);
        waitUntil("tags", () -> age.getAdapter() != null && job.getAdapter() != null);
        // Age item 2 and job item 1 are stored as ageGuid002 and ocptnGuid001 in the audience
        // checked below.
        age.performItemClick(null, 2, 2);
        job.performItemClick(null, 1, 1);
        right(filter);
        waitForStart(filter, CommitSuccessActivity.class);
        synchronized (server.state()) {
            AdEndpoints.Ad ad = last();
            assertEquals("精准广告", ad.title);
            assertEquals("ageGuid002", ad.audience.getAsJsonArray("ageList").get(0).getAsJsonObject().get("ageGuid").getAsString());
            assertEquals("ocptnGuid001", ad.audience.getAsJsonArray("ocptnList").get(0).getAsJsonObject().get("ocptnGuid").getAsString());
            // The precision ad stays offline until its order is paid.
            assertFalse(ad.live);
        }

        // its order waits under "to pay" in my orders; paid there, the ad is live
        OrderListFrameActivity orders = open(OrderListFrameActivity.class, new Intent().putExtra("pos", 1));
        RecyclerView rows = orders.findViewById(R.id.recycler_view);
        waitUntil("precision order", () -> rows.getChildCount() == 1 && shown(rows).contains("精准广告"));
        rows.getChildAt(0).findViewById(R.id.btn_pay).performClick();
        PayActivity pay = follow(orders, PayActivity.class);
        // The precision ad's order costs ¥99.
        assertEquals("¥99", text(pay, R.id.tv_money));
        PayingUser.alipay();
        click(pay, R.id.btn_pay);
        waitUntil("paid", pay::isFinishing);
        synchronized (server.state()) {
            // Paying from the order makes the ad live.
            assertTrue(last().live);
        }
    }

    @Test
    public void likeAndCollectOnARowOfMyAdsCount() {
        registerThroughApp("13800004206", "secret1");
        AdvDetailActivity seen = open(AdvDetailActivity.class, new Intent().putExtra("advGuid", "adverGuid001"));
        waitUntil("ad seen", () -> text(seen, R.id.tv_title_pro).equals("街角咖啡第二杯半价"));
        MyADFrameActivity mine = open(MyADFrameActivity.class, new Intent());
        ViewPager tabs = mine.findViewById(R.id.view_pager);
        tabs.setCurrentItem(3);
        RecyclerView history = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(3).getView().findViewById(R.id.recycler_view);
        waitUntil("seen ad", () -> history.getChildCount() == 1);
        // Counts are read first because this user's fixtures may already hold likes or
        // collections; each tap must add exactly one.
        int likes = Integer.parseInt(textIn(history.getChildAt(0), R.id.tv_like));
        int collects = Integer.parseInt(textIn(history.getChildAt(0), R.id.tv_collection));
        history.getChildAt(0).findViewById(R.id.iv_like).performClick();
        waitUntil("liked", () -> textIn(history.getChildAt(0), R.id.tv_like).equals(String.valueOf(likes + 1)));
        // Collecting is triggered by tapping the count text itself, unlike liking, which uses the
        // icon.
        history.getChildAt(0).findViewById(R.id.tv_collection).performClick();
        waitUntil("collected", () -> textIn(history.getChildAt(0), R.id.tv_collection).equals(String.valueOf(collects + 1)));
    }

    @Test
    public void myAdsEditAfterTheScreenIsRotated() {
        registerThroughApp("13800004207", "secret1");
        org.robolectric.android.controller.ActivityController<MyADFrameActivity> screen =
                org.robolectric.Robolectric.buildActivity(MyADFrameActivity.class, new Intent()).setup();
        // recreate() rebuilds the activity as on rotation; the main looper is then idled so the
        // new instance finishes loading before edit mode is entered.
        screen.recreate();
        MyADFrameActivity mine = screen.get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        right(mine);
        ViewPager tabs = mine.findViewById(R.id.view_pager);
        View page = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(0).getView();
        // Edit mode must show on page 0 of the recreated screen.
        assertTrue(page.findViewById(R.id.ll_edit_mode).isShown());
        screen.pause().stop().destroy();
    }

    /** The industry screen preselects the first industry; its header button opens the ad form. */
    private static ReleaseAdActivity next(IndustrySelectActivity industry) {
        waitUntil("industries", () -> "餐饮美食".equals(text(industry, R.id.tv_ind_name)));
        right(industry);
        return follow(industry, ReleaseAdActivity.class);
    }

    /** The general form's header shows its right button, reading 发布, and a tap on it publishes. */
    private static void publish(ReleaseAdActivity release) {
        // The publish text must be on screen before the tap, so a hidden button cannot pass
        // silently.
        android.widget.TextView button = ((HeaderBar) release.findViewById(R.id.head_bar)).getTvRight();
        assertTrue(button.isShown());
        assertEquals("发布", button.getText().toString());
        right(release);
    }

    /**
     * Reads the text of a TextView inside a list row.
     */
    private static String textIn(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Idling the main looper after the click runs any work the click posted, so the next step sees
     * its result.
     */
    public static void right(Activity activity) {
        ((HeaderBar) activity.findViewById(R.id.head_bar)).getTvRight().performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Measures at exactly 1000 pixels wide and at most 2000 high, then lays out at the measured
     * height, so a RecyclerView binds its visible rows.
     */
    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1000, v.getMeasuredHeight());
    }

    /** Taps the add cell, picks "from album" and hands back a PNG as the gallery app would. */
    public static File addPicture(Activity release) throws Exception {
        RecyclerView rv = release.findViewById(R.id.recycler);
        layout(rv);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_select).performClick();
        // The gallery request is taken from the for-result queue. The same start is then drained
        // from the plain started-activity queue so a later follow or waitForStart does not pick it
        // up.
        Intent gallery = shadowOf(release).getNextStartedActivityForResult().intent;
        shadowOf(release).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // nanoTime keeps the file name distinct for each call.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ad" + System.nanoTime() + ".png");
        // An 8 by 8 solid bitmap; PNG is lossless, so the quality argument 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFE53935);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(release).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The grid grows from one cell to two once the picture is added.
        assertEquals(2, rv.getAdapter().getItemCount());
        return file;
    }

    /**
     * Returns the newest ad on the stub server; callers hold the server.state() lock.
     */
    private static AdEndpoints.Ad last() {
        java.util.List<AdEndpoints.Ad> ads = AdEndpoints.of(server.state()).ads();
        assertNotNull(ads);
        return ads.get(ads.size() - 1);
    }
}
