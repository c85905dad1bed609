/*
 * Dialog pinned to the bottom of the screen, built from a layout resource. Three buttons each
 * dismiss the dialog and start a different screen; the cancel button only dismisses.
 */
package com.symelix.redenvelopes.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bizz.feedback.FeedBackActivity;
import com.symelix.redenvelopes.bizz.usercenter.CustomerServiceActivity;
import com.symelix.redenvelopes.bizz.walkthrough.WalkthroughMainActivity;

/**
 * <pre>
 *     desc  : 客服中心（首页客服按钮）：联系客服、问题反馈、使用攻略
 * </pre>
 */
public class CSCDialog extends Dialog {

    public CSCDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_csc);
        findViewById(R.id.btn_customer_service).setOnClickListener(v -> {
            dismiss();
            // The dialog is dismissed first, and the activity is then started from the dialog's
            // context.
            CustomerServiceActivity.actionStart(getContext());
        });
        findViewById(R.id.btn_feedback).setOnClickListener(v -> {
            dismiss();
            FeedBackActivity.actionStart(getContext(), null);
        });
        findViewById(R.id.btn_walkthrough).setOnClickListener(v -> {
            dismiss();
            WalkthroughMainActivity.actionStart(getContext());
        });
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        // Set after setContentView: the dialog sits at the bottom edge at full screen width, with
        // its height set by its content.
        Window window = getWindow();
        // getWindow can return null, in which case the window placement is skipped.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
