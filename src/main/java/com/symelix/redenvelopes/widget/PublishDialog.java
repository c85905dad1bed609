/*
 * Full-screen dialog for choosing what to publish. Its three buttons each start a different screen
 * through that screen's actionStart helper, and every bound view, including the root "parent",
 * closes the dialog. ButterKnife binds the click handler after the layout is set in onCreate.
 */
package com.symelix.redenvelopes.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bizz.activity.release.ReleaseManoeuvreActivity;
import com.symelix.redenvelopes.bizz.ad.release.IndustrySelectActivity;
import com.symelix.redenvelopes.bizz.envelopes.send.SendRedEnveActivity;

/**
 * The publish button's choice: send a red envelope, publish an activity, or publish to the
 * discount circle. A tap outside the three closes it.
 */
public class PublishDialog extends Dialog {
    private Context context;

    public PublishDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        // This constructor context, not getContext(), is the one used to start the chosen screen.
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_publish);
        // Binding needs the inflated views, so it must follow setContentView.
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            // Filling the screen lets the root view catch taps around the buttons.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @OnClick({R.id.btn_red, R.id.btn_activity, R.id.btn_discount, R.id.parent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_red:
                SendRedEnveActivity.actionStart(context);
                break;
            case R.id.btn_activity:
                ReleaseManoeuvreActivity.actionStart(context);
                break;
            case R.id.btn_discount:
                IndustrySelectActivity.actionStartDiscountAD(context);
                break;
        }
        // A tap on R.id.parent matches no case and only closes the dialog; every path ends here.
        dismiss();
    }
}
