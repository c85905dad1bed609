/*
 * Looks up the activity's header bar, tab layout and view pager by id, fails if any of them is
 * missing or has the wrong type, and nulls all three on unbind.
 */
package com.symelix.redenvelopes.bizz.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

public class OrderListFrameActivity_ViewBinding implements Unbinder {
  private OrderListFrameActivity target;

  @UiThread
  public OrderListFrameActivity_ViewBinding(OrderListFrameActivity target) {
    // Searches the window's decor view, so setContentView must have run first; onCreate calls it
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListFrameActivity_ViewBinding(OrderListFrameActivity target, View source) {
    this.target = target;

    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFrameActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
