/*
 * Binds one product row's views to the fields of ProductsAdapter.ViewHolder and clears them on
 * unbind. The ButterKnife.bind call in the ViewHolder constructor creates this binding, so every
 * field is set before onCreateViewHolder reads btnPlus, btnSub and the price views.
 */
package com.symelix.redenvelopes.bizz.merchant.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;

public class ProductsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ProductsAdapter.ViewHolder target;

    @UiThread
    public ProductsAdapter$ViewHolder_ViewBinding(ProductsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the inflated item_merchant_products row lacks the id or the view
        // has a different type. The image, name, tag, price texts, cart buttons and count, and the
        // llBuy and llReturn blocks must all be present.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.btnSub = Utils.findRequiredViewAsType(source, R.id.btn_sub, "field 'btnSub'", ImageView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.btnPlus = Utils.findRequiredViewAsType(source, R.id.btn_plus, "field 'btnPlus'", ImageView.class);
        target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
        target.llReturn = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
        target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'tvPriceTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ProductsAdapter.ViewHolder target = this.target;
        // Calling unbind twice throws; after the first call every bound field of the holder is
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.tvName = null;
        target.tvTag = null;
        target.tvOriginalPrice = null;
        target.tvPrice = null;
        target.btnSub = null;
        target.tvNum = null;
        target.btnPlus = null;
        target.llBuy = null;
        target.llReturn = null;
        target.tvPriceTitle = null;

    }
}
