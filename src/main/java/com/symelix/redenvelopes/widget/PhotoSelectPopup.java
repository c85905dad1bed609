/*
 * Bottom-anchored popup offering take-photo and pick-from-album choices. show() places it at the
 * bottom of the parent and fades the host activity's window alpha from 1 to 0.3 over 300 ms. The
 * overridden dismiss() animates it back from 0.3 to 1, and the choice buttons, cancel and outside
 * touches all close through it. A choice reaches the OnItemClick listener as 0 or 1 before the
 * popup closes.
 */
package com.symelix.redenvelopes.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.symelix.redenvelopes.R;

/**
 * 拍照和选取相册的对话框
 */
public class PhotoSelectPopup extends PopupWindow {

    public interface OnItemClick {
        /**
         * 按钮的监听事件
         * @param button 0为拍照，1为选取相册
         */
        void onClick(int button);
    }

    private OnItemClick listener;
    private Activity activity;

    public PhotoSelectPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_photo_select, null);
        setContentView(view);
        setFocusable(true);
        // A non-null background is what lets a PopupWindow close on outside touches and the back
        // key on older Android versions; here it is also a translucent black fill.
        setBackgroundDrawable(new ColorDrawable(0xB0000000));
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.bottom_pop_anim_style);
        // The listener is called before dismiss(), so it runs while the popup is still showing;
        // with no listener set, the tap only closes it.
        view.findViewById(R.id.btn_take_photo).setOnClickListener(v -> {
            if (listener != null)
                listener.onClick(0);
            dismiss();
        });
        view.findViewById(R.id.btn_select).setOnClickListener(v -> {
            if (listener != null)
                listener.onClick(1);
            dismiss();
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        //隐藏一样有动画
        ValueAnimator animator = ValueAnimator.ofFloat(0.3f, 1f);
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            // Alpha is applied to the whole activity window, dimming everything behind the popup,
            // which has its own window.
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.alpha = value;
            activity.getWindow().setAttributes(params);
        });
        animator.start();
    }

    /**
     * 在屏幕底部显示，并使背景变暗
     */
    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.3f);
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.alpha = value;
            activity.getWindow().setAttributes(params);
        });
        //设置一个动画
        animator.start();
    }

    public void setListener(OnItemClick listener) {
        this.listener = listener;
    }

}
