/*
 * Connects ProductListFragment to its layout. The constructor looks up the category list, the
 * product list and the refresh layout by id and stores them in the fragment's fields, and unbind
 * clears them again.
 */
package com.symelix.redenvelopes.bizz.merchant.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductListFragment_ViewBinding implements Unbinder {
    private ProductListFragment target;

    @UiThread
    public ProductListFragment_ViewBinding(ProductListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view with this id is missing or has another type, so
        // the layout and the field types must match.
        target.categoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.category_recycler_view, "field 'categoryRecyclerView'", RecyclerView.class);
        target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_recycler_view, "field 'productRecyclerView'", RecyclerView.class);
        target.productRefreshLayout = Utils.findRequiredViewAsType(source, R.id.product_refreshLayout, "field 'productRefreshLayout'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ProductListFragment target = this.target;
        // A second unbind call fails here rather than nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryRecyclerView = null;
        target.productRecyclerView = null;
        target.productRefreshLayout = null;

    }
}
