/*
 * Popup listing three bill filters, built in code. Tapping one dismisses the popup and passes its
 * array index (0, 1 or 2) to the listener. show places the popup over its anchor rather than below
 * it.
 */
package com.symelix.redenvelopes.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * <pre>
 *     desc  : 账单筛选：全部（0）、收入（1）、支出（2）
 * </pre>
 */
public class BillTypeSelectPopup extends PopupWindow {

    public interface OnTypeSelectListener {
        void onSelect(int type);
    }

    private static final String[] NAMES = {"全部", "收入", "支出"};

    private OnTypeSelectListener listener;

    public BillTypeSelectPopup(Activity activity) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < NAMES.length; i++) {
            // An effectively final copy of i for the lambda, since the loop counter itself cannot
            // be captured.
            int type = i;
            TextView tv = new TextView(activity);
            tv.setText(NAMES[i]);
            tv.setPadding(40, 30, 40, 30);
            tv.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onSelect(type);
                }
            });
            root.addView(tv);
        }
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside or the back key close the popup
        // without notifying the listener.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setListener(OnTypeSelectListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        // A y offset of minus the anchor's height lifts the drop-down so its top lines up with the
        // anchor's top, covering the anchor.
        showAsDropDown(anchor, 0, -anchor.getHeight());
    }
}
