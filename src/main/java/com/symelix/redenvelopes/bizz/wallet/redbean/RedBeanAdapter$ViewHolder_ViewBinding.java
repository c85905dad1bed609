/*
 * Fills the four text fields of a RedBeanAdapter.ViewHolder by looking up their ids in the row
 * view, and can later clear them. ButterKnife's findRequiredViewAsType throws if an id is absent
 * or the view is not a TextView, so a wrong row layout fails at bind time. unbind nulls the fields
 * and the stored holder.
 */
package com.symelix.redenvelopes.bizz.wallet.redbean;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;

public class RedBeanAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RedBeanAdapter.ViewHolder target;

    @UiThread
    public RedBeanAdapter$ViewHolder_ViewBinding(RedBeanAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTransType = Utils.findRequiredViewAsType(source, R.id.tv_trans_type, "field 'tvTransType'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvQuant = Utils.findRequiredViewAsType(source, R.id.tv_quant, "field 'tvQuant'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedBeanAdapter.ViewHolder target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvTransType = null;
        target.tvTime = null;
        target.tvQuant = null;
    }
}
