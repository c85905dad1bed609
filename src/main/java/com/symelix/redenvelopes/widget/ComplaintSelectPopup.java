/*
 * Bottom popup built in code with a title, one row per fixed complaint reason, and a cancel row.
 * Picking a reason dismisses the popup and passes the reason text itself to the listener; cancel
 * only dismisses.
 */
package com.symelix.redenvelopes.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * <pre>
 *     desc  : 举报原因选择，选中的原因交给监听
 * </pre>
 */
public class ComplaintSelectPopup extends PopupWindow {

    public interface OnReasonSelectListener {
        void onSelect(String reason);
    }

    private static final String[] REASONS = {"虚假信息", "色情低俗", "违法违规", "欺诈骗钱", "其他"};

    private OnReasonSelectListener listener;

    public ComplaintSelectPopup(Activity activity) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(activity);
        title.setText("举报原因");
        title.setGravity(Gravity.CENTER);
        title.setPadding(40, 30, 40, 30);
        root.addView(title);
        // The enhanced-for variable is a new effectively final variable on each pass, so each
        // row's lambda captures its own reason.
        for (String reason : REASONS) {
            TextView tv = new TextView(activity);
            tv.setText(reason);
            tv.setPadding(40, 30, 40, 30);
            tv.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    // The listener receives the displayed text, so editing a REASONS entry also
                    // changes the value the caller gets.
                    listener.onSelect(reason);
                }
            });
            root.addView(tv);
        }
        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(40, 30, 40, 30);
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, so the back key or a tap outside closes the popup, like
        // cancel, without notifying the listener.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setListener(OnReasonSelectListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        // With showAtLocation the anchor supplies only the window; the popup sits at the bottom of
        // that window at full width.
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
