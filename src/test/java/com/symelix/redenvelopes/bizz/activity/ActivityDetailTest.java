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

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.symelix.redenvelopes.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J6: an activity's detail lists its registrations; registering (every field filled) adds one, once. */
public class ActivityDetailTest extends AppTestBase {
    private static final String ACTIVITY = "activityGuid001";

    private static Intent detail() {
        return new Intent().putExtra("guid", ACTIVITY);
    }

    @Test
    public void registrationNeedsEveryFieldAndAddsOneToTheList() {
        OtherUser earlier = OtherUser.create(server, "15600060106", "老王");
        JsonObject req = new JsonObject();
        req.addProperty("guid", ACTIVITY);
        JsonArray answers = new JsonArray();
        for (String[] f : new String[][]{{"regisModeGuid1", "姓名", "王"}, {"regisModeGuid2", "手机号", "15600060106"}}) {
            JsonObject a = new JsonObject();
            a.addProperty("guid", f[0]);
            a.addProperty("name", f[1]);
            a.addProperty("value", f[2]);
            answers.add(a);
        }
        req.add("colList", answers);
        earlier.post("activity/regisTo", req);

        registerThroughApp("15600060006", "secret1");
        ManoeuvreDetailActivity screen = open(ManoeuvreDetailActivity.class, detail());
        waitUntil("detail", () -> text(screen, R.id.tv_activity_title).equals("周末咖啡品鉴会"));
        ListView enrolled = screen.findViewById(R.id.lv_enroll);
        click(screen, R.id.rb_enroll);
        waitUntil("registrations", () -> enrolled.getAdapter().getCount() == 1 && shown(enrolled).contains("老王"));

        click(screen, R.id.btn_enroll);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View form = dialog.getWindow().getDecorView();
        LinearLayout fields = (LinearLayout) form.findViewWithTag("confirm").getParent();
        ((EditText) fields.getChildAt(1)).setText("李雷");
        form.findViewWithTag("confirm").performClick();
        waitForToast("请填写手机号");
        ((EditText) fields.getChildAt(2)).setText("15600060006");
        form.findViewWithTag("confirm").performClick();
        waitForToast("报名成功");
        waitUntil("added", () -> enrolled.getAdapter().getCount() == 2);
        assertEquals("已报名", text(screen, R.id.btn_enroll));

        ManoeuvreDetailActivity again = open(ManoeuvreDetailActivity.class, detail());
        waitUntil("registered state", () -> text(again, R.id.btn_enroll).equals("已报名"));
        assertFalse(again.findViewById(R.id.btn_enroll).isEnabled());
    }
}
