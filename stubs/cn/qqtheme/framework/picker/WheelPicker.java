// Stand-in for AndroidPicker: the common part of its pickers (a bottom dialog with a header and wheels).
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

/**
 * A dialog at the bottom of the screen: a header (the app's own view, or cancel / title / submit in a
 * RelativeLayout) above one NumberPicker wheel per column. Submit calls onSubmit(), which reports the
 * wheels' values to the picker's listener.
 */
public abstract class WheelPicker {
    protected final Activity activity;
    private Dialog dialog;
    private View headerView;
    private TextView cancelButton;
    private TextView submitButton;
    private CharSequence titleText = "";
    private CharSequence cancelText = "取消";
    private CharSequence submitText = "确定";
    private int textColor = Color.BLACK;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /** Adds the wheels for the current data to the row. */
    protected abstract void makeWheels(LinearLayout row);

    /** Reports the selected values to the listener. */
    public abstract void onSubmit();

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        RelativeLayout bar = new RelativeLayout(activity);
        cancelButton = button(cancelText, RelativeLayout.ALIGN_PARENT_LEFT);
        submitButton = button(submitText, RelativeLayout.ALIGN_PARENT_RIGHT);
        TextView title = new TextView(activity);
        title.setText(titleText);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(title, lp);
        bar.addView(cancelButton, cancelButton.getLayoutParams());
        bar.addView(submitButton, submitButton.getLayoutParams());
        cancelButton.setOnClickListener(v -> dismiss());
        submitButton.setOnClickListener(v -> {
            onSubmit();
            dismiss();
        });
        root.addView(headerView != null ? headerView : bar);
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        makeWheels(row);
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private TextView button(CharSequence text, int rule) {
        TextView b = new TextView(activity);
        b.setText(text);
        b.setPadding(24, 16, 24, 16);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(rule);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        b.setLayoutParams(lp);
        return b;
    }

    /** A wheel over the items, starting at selected. */
    protected NumberPicker wheel(LinearLayout row, String[] items, int selected, NumberPicker.OnValueChangeListener l) {
        NumberPicker p = new NumberPicker(activity);
        p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        setItems(p, items, selected);
        p.setOnValueChangedListener(l);
        row.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    /** Replaces a wheel's items (empty lists show one blank row). */
    protected static void setItems(NumberPicker p, String[] items, int selected) {
        String[] shown = items.length == 0 ? new String[]{""} : items;
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(shown.length - 1);
        p.setDisplayedValues(shown);
        p.setValue(Math.max(0, Math.min(selected, shown.length - 1)));
    }

    public TextView getCancelButton() {
        return cancelButton;
    }

    public TextView getSubmitButton() {
        return submitButton;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * The colour is stored but never applied in this stub, so the wheel text keeps the platform
     * colour; AndroidPicker colours the wheel items with it.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
    }

    public void setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
    }

    public void setSubmitText(CharSequence submitText) {
        this.submitText = submitText;
    }

    // Look of the wheels and header: the platform wheel keeps its own.
    public void setOffset(int offset) {
    }

    public void setTextSize(int size) {
    }

    public void setDividerConfig(WheelView.DividerConfig config) {
    }

    public void setDividerVisible(boolean visible) {
    }

    public void setTopLineVisible(boolean visible) {
    }

    public void setTopLineColor(int color) {
    }

    public void setTopHeight(int dp) {
    }

    public void setPressedTextColor(int color) {
    }

    public void setLabelTextColor(int color) {
    }

    public void setTitleTextColor(int color) {
    }

    public void setTitleTextSize(int size) {
    }

    public void setCancelTextColor(int color) {
    }

    public void setCancelTextSize(int size) {
    }

    public void setSubmitTextColor(int color) {
    }

    public void setSubmitTextSize(int size) {
    }
}
