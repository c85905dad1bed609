/*
 * Connects the invite screen's layout to its activity: it fills the three view fields and sends
 * clicks on five views to onViewClicked, and unbind undoes both. Every lookup is required and
 * fails when its id is missing from the layout, so construction must follow setContentView. The
 * five view fields are kept only so that unbind can clear their listeners. target becomes null
 * once the binding is released.
 */
package com.symelix.redenvelopes.bizz.mission.invitereg;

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

public class InviteFriendToRegisterActivity_ViewBinding implements Unbinder {
    private InviteFriendToRegisterActivity target;

    private View view2131296400;
    private View view2131296441;
    private View view2131296396;
    private View view2131296345;
    private View view2131297376;

    @UiThread
    public InviteFriendToRegisterActivity_ViewBinding(InviteFriendToRegisterActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteFriendToRegisterActivity_ViewBinding(final InviteFriendToRegisterActivity target, View source) {
        this.target = target;

        View view;
        target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.tvPrize = Utils.findRequiredViewAsType(source, R.id.tv_prize, "field 'tvPrize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_call, "method 'onViewClicked'");
        view2131296345 = view;
        // The debouncing listener passes each accepted click to the shared handler along with the
        // clicked view, whose id selects the case there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_invite, "method 'onViewClicked'");
        view2131296400 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_scan_code, "method 'onViewClicked'");
        view2131296441 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
        view2131297376 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_hint, "method 'onViewClicked'");
        view2131296396 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteFriendToRegisterActivity target = this.target;
        // Calling unbind a second time throws here instead of touching an activity that has
        // already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headBar = null;
        target.etAccount = null;
        target.tvPrize = null;

        // Removes each listener, because the anonymous listeners hold a reference to the activity
        // through target.
        view2131296400.setOnClickListener(null);
        view2131296400 = null;
        view2131296441.setOnClickListener(null);
        view2131296441 = null;
        view2131296396.setOnClickListener(null);
        view2131296396 = null;
        view2131297376.setOnClickListener(null);
        view2131297376 = null;
        view2131296345.setOnClickListener(null);
        view2131296345 = null;
    }
}
