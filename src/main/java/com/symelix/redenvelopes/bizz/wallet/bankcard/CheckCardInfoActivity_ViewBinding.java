/*
 * Connects CheckCardInfoActivity to its layout. It looks up the four annotated views by id into
 * the activity's fields and routes taps on the confirm button to onViewClicked; unbind clears them
 * again.
 */
package com.symelix.redenvelopes.bizz.wallet.bankcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

public class CheckCardInfoActivity_ViewBinding implements Unbinder {
    private CheckCardInfoActivity target;

    /**
     * Held so that unbind can detach the click listener.
     */
    private View btnDetermineView;

    @UiThread
    public CheckCardInfoActivity_ViewBinding(CheckCardInfoActivity target) {
        // Views are looked up from the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckCardInfoActivity_ViewBinding(final CheckCardInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is of another type.
        target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_determine, "field 'btnDetermine' and method 'onViewClicked'");
        target.btnDetermine = Utils.castView(view, R.id.btn_determine, "field 'btnDetermine'", TextView.class);
        btnDetermineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no view, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckCardInfoActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headBar = null;
        target.etName = null;
        target.etCardNumber = null;
        target.btnDetermine = null;

        // Removing the listener stops the button from reaching the activity after unbinding.
        btnDetermineView.setOnClickListener(null);
        btnDetermineView = null;
    }
}
