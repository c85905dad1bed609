/*
 * Assigns the list screen's header bar, `RecyclerView` and refresh layout from its window, and
 * clears them once on unbind. The one-argument constructor searches the window's decor view, so it
 * must run after the content view is set. Each lookup needs the id to exist with the declared
 * type.
 */
package com.symelix.redenvelopes.bizz.ad.discountcircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiscountCircleListActivity_ViewBinding implements Unbinder {
  private DiscountCircleListActivity target;

  @UiThread
  public DiscountCircleListActivity_ViewBinding(DiscountCircleListActivity target) {
    // Uses the decor view as the search root, so every bound id must appear somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountCircleListActivity_ViewBinding(DiscountCircleListActivity target, View source) {
    this.target = target;

    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountCircleListActivity target = this.target;
    // A second unbind throws rather than clearing fields of an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
