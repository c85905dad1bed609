/*
 * Runs ManoeuvreDetailActivity against the stub server held by AppTestBase. Other users seed data
 * first, through direct posts, and then the user logged in through the app opens the screen. The
 * first test seeds one registration plus the creator's own activities and card. It then checks the
 * registration tab, the form's required fields and the registered state after reopening. Last, it
 * checks that a registration on the creator's other activity fails. The second test seeds a single
 * registration and pulls up for another page, checking the list is left as it was.
 */
package com.symelix.redenvelopes.bizz.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.symelix.redenvelopes.AppTestBase;
import com.symelix.redenvelopes.OtherUser;
import com.symelix.redenvelopes.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.symelix.redenvelopes.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** An activity's detail lists its registrations and its creator's figures; registering (every field filled) adds one, once, not after it is over. */
public class ActivityDetailTest extends AppTestBase {
    /**
     * The test never creates this activity; it only waits for its title, so the stub server must
     * already hold this guid.
     */
    private static final String ACTIVITY = "activityGuid001";

    /**
     * The detail screen is opened with the activity guid under the "guid" extra; the later screens
     * in this file use the same key.
     */
    private static Intent detail() {
        return new Intent().putExtra("guid", ACTIVITY);
    }

    @Test
    public void registrationNeedsEveryFieldAndAddsOneToTheList() {
        OtherUser earlier = OtherUser.create(server, "15600060106", "老王");
        // Body of activity/regisTo: the activity guid plus colList, one answer object per
        // registration field.
        JsonObject req = new JsonObject();
        req.addProperty("guid", ACTIVITY);
        JsonArray answers = new JsonArray();
        // Each row is field guid, field label and the answer value.
        for (String[] f : new String[][]{{"regisModeGuid1", "姓名", "王"}, {"regisModeGuid2", "手机号", "15600060106"}}) {
            JsonObject a = new JsonObject();
            a.addProperty("guid", f[0]);
            a.addProperty("name", f[1]);
            a.addProperty("value", f[2]);
            answers.add(a);
        }
        req.add("colList", answers);
        // Posting as another user leaves exactly one registration on the server before the app
        // opens, which is why the list later counts 1.
        earlier.post("activity/regisTo", req);
        // 老王 also published two activities of his own, one already over, and bound a card
        String over = earlier.publishActivity("老王的读书会", "2026-01-01 10:00:00", "2026-01-01 12:00:00");
        earlier.publishActivity("老王的茶话会", "2099-01-01 10:00:00", "2099-01-01 12:00:00");
        // The test expects the bound card to make tv_ca_status read (已实名) on his activity.
        earlier.bindCard("15600060106", "王五", "11010119900307123X");

        // A fresh user, not 老王, so the button starts unregistered.
        registerThroughApp("15600060006", "secret1");
        ManoeuvreDetailActivity screen = open(ManoeuvreDetailActivity.class, detail());
        waitUntil("detail", () -> text(screen, R.id.tv_activity_title).equals("周末咖啡品鉴会"));
        ListView enrolled = screen.findViewById(R.id.lv_enroll);
        // The registration list stays hidden until its tab rb_enroll is checked.
        assertFalse(enrolled.isShown());
        click(screen, R.id.rb_enroll);
        waitUntil("registrations", () -> enrolled.isShown() && enrolled.getAdapter().getCount() == 1 && shown(enrolled).contains("老王"));

        click(screen, R.id.btn_enroll);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View form = dialog.getWindow().getDecorView();
        // The form's inputs are reached as siblings of the view tagged "confirm": index 1 takes
        // the name and index 2 the phone number. Their order in the layout must therefore stay the
        // same.
        LinearLayout fields = (LinearLayout) form.findViewWithTag("confirm").getParent();
        ((EditText) fields.getChildAt(1)).setText("李雷");
        // Only the first field is filled, so the submit must be refused with the phone-number
        // prompt instead of reaching the server.
        form.findViewWithTag("confirm").performClick();
        waitForToast("请填写手机号");
        ((EditText) fields.getChildAt(2)).setText("15600060006");
        form.findViewWithTag("confirm").performClick();
        waitForToast("报名成功");
        // One seeded registration plus this one gives 2.
        waitUntil("added", () -> enrolled.getAdapter().getCount() == 2);
        assertEquals("已报名", text(screen, R.id.btn_enroll));

        // A new screen instance reads the registered state back from the server, and the disabled
        // button stops a second registration.
        ManoeuvreDetailActivity again = open(ManoeuvreDetailActivity.class, detail());
        waitUntil("registered state", () -> text(again, R.id.btn_enroll).equals("已报名"));
        assertFalse(again.findViewById(R.id.btn_enroll).isEnabled());

        // his activity that is over reads his figures, and takes no registration
        ManoeuvreDetailActivity his = open(ManoeuvreDetailActivity.class, new Intent().putExtra("guid", over));
        // The info line ends with the count of the two activities published above.
        waitUntil("creator", () -> text(his, R.id.tv_info).endsWith("活动 2") && text(his, R.id.tv_ca_status).equals("(已实名)"));
        click(his, R.id.btn_enroll);
        View one = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) ((LinearLayout) one.findViewWithTag("confirm").getParent()).getChildAt(1)).setText("李雷");
        one.findViewWithTag("confirm").performClick();
        waitForToast("请求失败，请重试");
        // After the failure the button stays enabled.
        assertTrue(his.findViewById(R.id.btn_enroll).isEnabled());
    }

    @Test
    public void pullingUpPastTheOnlyPageKeepsTheRegistrations() {
        OtherUser host = OtherUser.create(server, "15600060107", "小张");
        String tea = host.publishActivity("小张的品茶会", "2099-02-01 10:00:00", "2099-02-01 12:00:00");
        OtherUser guest = OtherUser.create(server, "15600060108", "小赵");
        JsonObject req = new JsonObject();
        req.addProperty("guid", tea);
        JsonObject answer = new JsonObject();
        answer.addProperty("guid", "regisModeGuid1");
        answer.addProperty("name", "姓名");
        answer.addProperty("value", "赵");
        JsonArray answers = new JsonArray();
        answers.add(answer);
        req.add("colList", answers);
        // One answer only: a single registration by 小赵 on 小张's activity.
        guest.post("activity/regisTo", req);

        registerThroughApp("15600060109", "secret1");
        ManoeuvreDetailActivity screen = open(ManoeuvreDetailActivity.class, new Intent().putExtra("guid", tea));
        waitUntil("detail", () -> text(screen, R.id.tv_activity_title).equals("小张的品茶会"));
        ListView enrolled = screen.findViewById(R.id.lv_enroll);
        click(screen, R.id.rb_enroll);
        waitUntil("registrations", () -> enrolled.isShown() && enrolled.getAdapter().getCount() == 1 && shown(enrolled).contains("小赵"));
        SmartRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        // The load-more footer is taken as the refresh layout's last child.
        View footer = refresh.getChildAt(refresh.getChildCount() - 1);
        assertTrue(refresh.autoLoadMore());
        // With only one registration, the extra page brings nothing. The hidden footer is the sign
        // that its reply has been handled, and the list must still hold exactly the one row.
        waitUntil("page 2 answered", () -> footer.getVisibility() == View.GONE);
        assertEquals(1, enrolled.getAdapter().getCount());
        assertTrue(shown(enrolled).contains("小赵"));
    }
}
