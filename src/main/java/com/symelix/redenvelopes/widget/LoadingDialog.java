/*
 * Modal spinner dialog: a 48 dp ProgressBar in a FrameLayout, styled by R.style.MyDialog, that a
 * tap outside cannot close.
 */
package com.symelix.redenvelopes.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.symelix.redenvelopes.R;

/**
 * 加载中对话框：透明背景上一个转圈的 ProgressBar，点外面不消失
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        // 48 dp in pixels, rounded to the nearest pixel by the + 0.5f; at density 2 this is 96.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density + 0.5f);
        FrameLayout content = new FrameLayout(context);
        content.addView(new ProgressBar(context), new FrameLayout.LayoutParams(size, size));
        setContentView(content);
        setCanceledOnTouchOutside(false);
    }

    public static LoadingDialog create(Context context) {
        return new LoadingDialog(context);
    }
}
