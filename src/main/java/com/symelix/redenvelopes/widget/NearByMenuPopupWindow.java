/*
 * Drop-down menu for NearByPeopleActivity whose radio choices report a gender filter. show() also
 * asks the activity to display its mask, and dismiss() removes the mask again. Choosing an option
 * closes the menu and calls OnItemCheck, while tapping the content area only closes it.
 */
package com.symelix.redenvelopes.widget;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bizz.chat.neighbour.NearByPeopleActivity;

public class NearByMenuPopupWindow extends PopupWindow
        implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Needed for showMask and dismissMask, so only this activity type can host the menu.
     */
    private NearByPeopleActivity activity;
    private OnItemCheck listener;

    public NearByMenuPopupWindow(NearByPeopleActivity context) {
        super(context);
        this.activity = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_nearby_more, null);
        setContentView(contentView);
        // Being focusable with a transparent background drawable and outside touch enabled lets a
        // touch outside the menu close it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        RadioGroup radioGroup = (RadioGroup) contentView.findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(this);
        contentView.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        activity.dismissMask();
    }

    public void show(View holder) {
        // Goes through the overridden showAsDropDown below, so the height adjustment applies here
        // too.
        showAsDropDown(holder);
        activity.showMask();
    }

    public void setListener(OnItemCheck listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and later the height becomes the display height minus the anchor's bottom edge
        // on screen, for example 1920 minus 300 gives 1620, filling the space below the anchor;
        // earlier versions keep WRAP_CONTENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            setHeight(anchor.getResources().getDisplayMetrics().heightPixels -rect.bottom);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The menu closes on every change, even when no listener is set.
        dismiss();
        if (listener == null) {
            return;
        }
        // rb_all reports null, rb_male reports 1 and rb_female reports 2; any other id reports
        // nothing.
        switch (checkedId) {
            case R.id.rb_all:
                listener.onCheck(null);
                break;
            case R.id.rb_male:
                listener.onCheck(1);
                break;
            case R.id.rb_female:
                listener.onCheck(2);
                break;
        }
    }

    public interface OnItemCheck {
        /**
         * A null gender stands for the rb_all choice.
         */
        void onCheck(Integer gender);
    }
}
