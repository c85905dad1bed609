/*
 * Checks the ad detail screen reached from the discount circle list. Likes and collections are
 * checked by their counts, including after a second screen reloads them from the stub server. A
 * repeated complaint must be refused. complain() wraps the popup flow so the second test can send
 * the same reason twice. The last test opens an ad guid the server does not know and checks that
 * feedback from the share dialog starts no screen.
 */
package com.symelix.redenvelopes.bizz.ad;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.symelix.redenvelopes.AppTestBase;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bizz.ad.discountcircle.DiscountCircleListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.symelix.redenvelopes.Screens.clickText;
import static com.symelix.redenvelopes.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the discount circle list into the ad detail: like and collect toggle with their counts; a complaint is taken once. */
public class AdDetailTest extends AppTestBase {

    /**
     * Opens the complaint popup and picks the 虚假信息 reason by its text.
     */
    private static void complain(AdvDetailActivity detail) {
        click(detail, R.id.tv_complaint);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickText(popup.getContentView(), "虚假信息");
    }

    @Test
    public void promotedAdOpensFromTheDiscountCircleAndLikeCollectAndComplaintWork() {
        registerThroughApp("15600060004", "secret1");
        DiscountCircleListActivity circle = open(DiscountCircleListActivity.class, new Intent());
        RecyclerView list = circle.findViewById(R.id.recycler_view);
        // Exactly one promoted ad is expected on the circle list.
        waitUntil("promoted ad", () -> list.getChildCount() == 1 && shown(list).contains("街角咖啡第二杯半价"));
        list.getChildAt(0).performClick();
        AdvDetailActivity detail = follow(circle, AdvDetailActivity.class);
        waitUntil("detail", () -> text(detail, R.id.tv_title_pro).equals("街角咖啡第二杯半价"));
        assertEquals("0", text(detail, R.id.tv_like));
        android.widget.LinearLayout pics = detail.findViewById(R.id.ll_pic);
        // Waits until both pictures have drawables and no layout is pending, so the size checks
        // below see final measurements.
        waitUntil("both pictures loaded", () -> pics.getChildCount() == 2
                && ((android.widget.ImageView) pics.getChildAt(0)).getDrawable() != null
                && ((android.widget.ImageView) pics.getChildAt(1)).getDrawable() != null && !pics.isLayoutRequested());
        for (int i = 0; i < 2; i++) {
            assertTrue("picture " + i + " drawn with a size", pics.getChildAt(i).getWidth() > 0 && pics.getChildAt(i).getHeight() > 0);
        }

        click(detail, R.id.iv_like);
        waitUntil("liked", () -> text(detail, R.id.tv_like).equals("1"));
        // A second tap undoes the like, bringing the count back to 0.
        click(detail, R.id.iv_like);
        waitUntil("unliked", () -> text(detail, R.id.tv_like).equals("0"));
        click(detail, R.id.iv_collection);
        waitUntil("collected", () -> text(detail, R.id.tv_collection).equals("1"));

        // A fresh screen on the same ad guid reloads the counts from the server: the collection
        // stays, and the undone like stays at 0.
        AdvDetailActivity again = open(AdvDetailActivity.class,
                new Intent().putExtra("advGuid", "adverGuid001"));
        waitUntil("counts kept", () -> text(again, R.id.tv_collection).equals("1") && text(again, R.id.tv_like).equals("0"));

        complain(again);
        waitForToast("提交成功！");
        // The server accepts one complaint per user; the repeat gets 只能反馈一次！.
        complain(again);
        waitForToast("只能反馈一次！");
    }

    @Test
    public void feedbackFromTheShareDialogOfAnAdNoLongerThereOpensNothing() {
        registerThroughApp("15600060005", "secret1");
        AdvDetailActivity detail = open(AdvDetailActivity.class, new Intent().putExtra("advGuid", "adverGuidGone"));
        // The unknown guid makes loading fail with 查看失败 before the share dialog is used.
        waitForToast("查看失败");
        click(detail, R.id.iv_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_report).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
