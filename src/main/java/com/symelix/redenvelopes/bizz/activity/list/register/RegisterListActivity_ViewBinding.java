/*
 * Finds the registrant screen's header bar, list and refresh layout by id, assigns them to the
 * activity's fields, and nulls them again on unbind. The one-argument constructor searches the
 * whole window's decor view, so the content view must already be set.
 */
package com.symelix.redenvelopes.bizz.activity.list.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RegisterListActivity_ViewBinding implements Unbinder {
  private RegisterListActivity target;

  @UiThread
  public RegisterListActivity_ViewBinding(RegisterListActivity target) {
    // Searching the decor view requires setContentView to have run first, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterListActivity_ViewBinding(RegisterListActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with an exception naming the field.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterListActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
