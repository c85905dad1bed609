/*
 * Fills the four product-row fields of an OrderAdapter.ListHolder (image, name, count, price) with
 * views looked up by id inside one row view, and sets them back to null on unbind. The constructor
 * must run before the holder's fields are read, and unbind works once per binding object.
 */
package com.symelix.redenvelopes.bizz.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;

public class OrderAdapter$ListHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the binding as cleared.
   */
  private OrderAdapter.ListHolder target;

  @UiThread
  public OrderAdapter$ListHolder_ViewBinding(OrderAdapter.ListHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with an exception, and the quoted field
    // name goes into its message.
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.ListHolder target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProduct = null;
    target.tvProductName = null;
    target.tvNum = null;
    target.tvPrice = null;
  }
}
