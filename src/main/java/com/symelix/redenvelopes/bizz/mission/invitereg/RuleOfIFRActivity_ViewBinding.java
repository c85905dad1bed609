/*
 * Fills the rule screen's three view fields from its layout and clears them on unbind; no click
 * handlers are bound. Every lookup is required, so a missing id fails when binding.
 */
package com.symelix.redenvelopes.bizz.mission.invitereg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.symelix.redenvelopes.widget.NoScrollGridView;

public class RuleOfIFRActivity_ViewBinding implements Unbinder {
    private RuleOfIFRActivity target;

    @UiThread
    public RuleOfIFRActivity_ViewBinding(RuleOfIFRActivity target) {
        // Searches from the window's decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RuleOfIFRActivity_ViewBinding(RuleOfIFRActivity target, View source) {
        this.target = target;

        target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
        target.gvRule = Utils.findRequiredViewAsType(source, R.id.gv_rule, "field 'gvRule'", NoScrollGridView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RuleOfIFRActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headBar = null;
        target.gvRule = null;
        target.tvTotal = null;
    }
}
