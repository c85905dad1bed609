/*
 * Binds the five views of one cart row into CartItemAdapter.ViewHolder and clears them again in
 * unbind. Every lookup is required, so a row layout missing any of the five ids, or holding a view
 * of another type, throws when the holder is created.
 */
package com.symelix.redenvelopes.bizz.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;

public class CartItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CartItemAdapter.ViewHolder target;

    /**
     * Only the constructor with an explicit root exists because a holder's views are searched
     * inside its own row view, not in a window.
     */
    @UiThread
    public CartItemAdapter$ViewHolder_ViewBinding(CartItemAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // The minus and plus buttons are bound as ImageView, so the row layout must use image
        // views for them.
        target.btnSub = Utils.findRequiredViewAsType(source, R.id.btn_sub, "field 'btnSub'", ImageView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.btnPlus = Utils.findRequiredViewAsType(source, R.id.btn_plus, "field 'btnPlus'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CartItemAdapter.ViewHolder target = this.target;
        // Clearing target before nulling the fields makes a second unbind throw rather than run
        // again quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGoodsName = null;
        target.tvPrice = null;
        target.btnSub = null;
        target.tvNum = null;
        target.btnPlus = null;
    }
}
