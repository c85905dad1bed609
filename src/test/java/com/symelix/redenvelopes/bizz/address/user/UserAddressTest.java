/*
 * Exercises the shipping address list reached from settings. Addresses are added through the
 * editor's three-wheel region picker and saved, and the newest is listed first. They are edited in
 * place and deleted after a confirmation dialog, and one is marked default, which moves it to the
 * top on the next load. Helpers lay the RecyclerView out at a fixed 720 by 2000 size before
 * reading rows, and save passes the editor's result to the list through receiveResult. Each test
 * registers a fresh phone number, so that user starts with no addresses.
 */
package com.symelix.redenvelopes.bizz.address.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.symelix.redenvelopes.AppTestBase;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bizz.settings.SettingActivity;
import com.symelix.redenvelopes.widget.HeaderBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shipping addresses, reached from the settings screen. */
public class UserAddressTest extends AppTestBase {

    /**
     * The list is reached through the settings screen's address row, so each call opens a new
     * settings and list pair and the list loads again from the server.
     */
    private static UserAddressListActivity openList() {
        SettingActivity settings = open(SettingActivity.class, new Intent());
        click(settings, R.id.ll_address);
        return follow(settings, UserAddressListActivity.class);
    }

    private static RecyclerView rows(UserAddressListActivity list) {
        return list.findViewById(R.id.recycler_view);
    }

    private static View row(UserAddressListActivity list, int position) {
        RecyclerView rv = rows(list);
        // Exact 720 by 2000 specs plus a layout pass make the RecyclerView create and bind holders
        // for the visible positions; a position outside that space has no holder to look up.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(UserAddressListActivity list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Saves the editor and hands its result back to the list, as the system does. */
    private static void save(UserAddressListActivity list, EditUserAddressActivity edit) {
        click(edit, R.id.btn_save);
        // Saving goes through the server, so the test polls until the editor finishes and then
        // checks RESULT_OK before telling the list.
        waitUntil("saved", edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The list gets RESULT_OK with no data; the intent only names the editor as the source,
        // and this is what makes the list load again.
        shadowOf(list).receiveResult(new Intent(list, EditUserAddressActivity.class), Activity.RESULT_OK, null);
    }

    /** Turns a wheel of the picker to the item with that name, as a finger would. */
    private static void turn(NumberPicker wheel, String name) {
        int old = wheel.getValue();
        // The wheel is positioned by index into its displayed names, so the name must match a
        // displayed value exactly, for example 杭州市 on the city wheel.
        int value = java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(name);
        wheel.setValue(value);
        // NumberPicker.setValue does not notify the change listener, so the listener is called
        // directly with the old and new index; callers turn the wheels from province down to
        // county.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    /**
     * Walks the tree depth first, adding each parent before its children, so the picker's wheels
     * come out in layout order and callers read index 0, 1 and 2 as province, city and county.
     */
    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * Adds one address from the list and returns once it is listed. The header's right text opens
     * the editor, and the region row opens the picker. The three wheels are turned and confirmed,
     * the street, consignee and phone are typed, and the save is fed back to the list.
     */
    private static void addAddress(UserAddressListActivity list, String province, String city, String county,
                                   String consignee) {
        ((HeaderBar) list.findViewById(R.id.head_bar)).getTvRight().performClick();
        EditUserAddressActivity edit = follow(list, EditUserAddressActivity.class);
        click(edit, R.id.ll_address);
        List<View> views = new ArrayList<>();
        List<NumberPicker> wheels = new ArrayList<>();
        // the loading dialog may come and go first
        waitUntil("picker", () -> {
            // Each poll takes the latest dialog again and rebuilds both lists from scratch, so a
            // loading dialog that showed earlier leaves nothing behind.
            Dialog picker = ShadowDialog.getLatestDialog();
            views.clear();
            wheels.clear();
            if (picker != null && picker.isShowing()) {
                collect(picker.getWindow().getDecorView(), views);
            }
            for (View v : views) {
                if (v instanceof NumberPicker) {
                    wheels.add((NumberPicker) v);
                }
            }
            return wheels.size() == 3;
        });
        turn(wheels.get(0), province);
        turn(wheels.get(1), city);
        turn(wheels.get(2), county);
        for (View v : views) {
            // Every TextView in the dialog reading 确认 is clicked, which confirms the three chosen
            // names.
            if (v instanceof TextView && "确认".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        // The editor shows the region as the three names joined by single spaces, for example "浙江省
        // 杭州市 西湖区".
        assertEquals(province + " " + city + " " + county, text(edit, R.id.tv_city));
        type(edit, R.id.et_address, "文三路100号");
        type(edit, R.id.et_name, consignee);
        type(edit, R.id.et_num, "13900031000");
        save(list, edit);
        // The new address is expected at position 0; the name and phone row is split on spaces, so
        // "张三 13900031000" gives 张三.
        waitUntil("listed", () -> rows(list).getAdapter().getItemCount() > 0
                && consignee.equals(rowText(list, 0, R.id.tv_name_phone).split(" ")[0]));
    }

    @Test
    public void addressPickedSavedEditedAndDeleted() {
        registerThroughApp("13900031001", "abc123");
        UserAddressListActivity list = openList();
        // A fresh user has no addresses, so the list shows its empty hint once the first load
        // finishes.
        waitUntil("empty", () -> list.findViewById(R.id.tv_empty_hint).getVisibility() == View.VISIBLE);

        addAddress(list, "浙江省", "杭州市", "西湖区", "张三");
        assertEquals("张三 13900031000", rowText(list, 0, R.id.tv_name_phone));
        assertEquals("浙江省 杭州市 西湖区", rowText(list, 0, R.id.tv_city));
        assertEquals("文三路100号", rowText(list, 0, R.id.tv_address));
        assertEquals(View.GONE, list.findViewById(R.id.tv_empty_hint).getVisibility());

        row(list, 0).findViewById(R.id.btn_edit).performClick();
        EditUserAddressActivity edit = follow(list, EditUserAddressActivity.class);
        waitUntil("detail", () -> "张三".equals(text(edit, R.id.et_name)));
        assertEquals("浙江省 杭州市 西湖区", text(edit, R.id.tv_city));
        type(edit, R.id.et_name, "李四");
        save(list, edit);
        waitUntil("edited", () -> rowText(list, 0, R.id.tv_name_phone).startsWith("李四"));
        // There is still one row after editing, so saving an opened address updates it rather than
        // adding another.
        assertEquals(1, rows(list).getAdapter().getItemCount());

        row(list, 0).findViewById(R.id.btn_delete).performClick();
        // Deleting asks first, and the latest dialog's btn_determine confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_determine).performClick();
        waitUntil("deleted", () -> rows(list).getAdapter().getItemCount() == 0);
        // Reopening the list loads it from the server, so the empty hint shows the delete was
        // stored and not only dropped from the adapter.
        UserAddressListActivity again = openList();
        waitUntil("still empty", () -> again.findViewById(R.id.tv_empty_hint).getVisibility() == View.VISIBLE);
    }

    @Test
    public void oneDefaultAddressWhichListsFirst() {
        registerThroughApp("13900031002", "abc123");
        UserAddressListActivity list = openList();
        addAddress(list, "上海市", "上海市", "黄浦区", "甲");
        addAddress(list, "北京市", "北京市", "朝阳区", "乙");

        // "甲" (now second) becomes the default, then "乙" takes it over.
        tapDefault(list, 1);
        // This checks the box on the current list; the reopened list below shows the order the
        // server now returns.
        waitUntil("甲 default", () -> ((android.widget.CheckBox) row(list, 1).findViewById(R.id.cb_default)).isChecked());
        UserAddressListActivity reopened = openList();
        // A default address loads first, so 甲 moves from position 1 to 0.
        waitUntil("甲 first", () -> rows(reopened).getAdapter().getItemCount() == 2
                && rowText(reopened, 0, R.id.tv_name_phone).startsWith("甲"));
        // In the reopened list 乙 sits at position 1, and tapping its box there makes it the
        // default in place of 甲.
        tapDefault(reopened, 1);
        waitUntil("乙 default", () -> ((android.widget.CheckBox) row(reopened, 1).findViewById(R.id.cb_default)).isChecked());
        UserAddressListActivity last = openList();
        waitUntil("乙 first", () -> rows(last).getAdapter().getItemCount() == 2
                && rowText(last, 0, R.id.tv_name_phone).startsWith("乙"));
        // Afterwards only 乙, now at the top, is checked, and 甲 below it is not.
        assertTrue(((android.widget.CheckBox) row(last, 0).findViewById(R.id.cb_default)).isChecked());
        assertFalse(((android.widget.CheckBox) row(last, 1).findViewById(R.id.cb_default)).isChecked());
    }

    /**
     * The box gets a down and an up touch event at (1,1) in its own coordinates instead of
     * performClick, so it goes through its touch handling.
     */
    private static void tapDefault(UserAddressListActivity list, int position) {
        View box = row(list, position).findViewById(R.id.cb_default);
        long now = SystemClock.uptimeMillis();
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }
}
