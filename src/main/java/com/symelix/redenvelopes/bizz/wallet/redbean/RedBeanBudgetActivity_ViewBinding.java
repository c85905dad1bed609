/*
 * Wires RedBeanBudgetActivity to its layout: it fills headBar and tvBalance and gives the detail
 * and luck draw buttons click listeners that forward to onViewClicked. ButterKnife's
 * DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double tap
 * opens a screen only once. Both button views are kept in fields so unbind can remove their
 * listeners after clearing the activity's fields.
 */
package com.symelix.redenvelopes.bizz.wallet.redbean;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

public class RedBeanBudgetActivity_ViewBinding implements Unbinder {
    private RedBeanBudgetActivity target;

    private View view2131296470;
    private View view2131296407;

    @UiThread
    public RedBeanBudgetActivity_ViewBinding(RedBeanBudgetActivity target) {
        // With no source given, views are looked up from the window's decor view, which holds the
        // whole content set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RedBeanBudgetActivity_ViewBinding(final RedBeanBudgetActivity target, View source) {
        this.target = target;

        View view;
        target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        // The same local is reused for both buttons; each found view is saved to its field before
        // its listener is set, so unbind can reach it later.
        view = Utils.findRequiredView(source, R.id.btn_view_detail, "method 'onViewClicked'");
        view2131296470 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_luck_draw, "method 'onViewClicked'");
        view2131296407 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RedBeanBudgetActivity target = this.target;
        // target is nulled on the first call, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headBar = null;
        target.tvBalance = null;

        // Removing the listeners keeps the button views from holding references to the activity
        // through the anonymous classes.
        view2131296470.setOnClickListener(null);
        view2131296470 = null;
        view2131296407.setOnClickListener(null);
        view2131296407 = null;
    }
}
