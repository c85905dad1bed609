/*
 * Binds the three view fields of ConcernPersonListActivity by id and clears them again on unbind;
 * it is the Unbinder that ButterKnife.bind(this) uses for that activity. The target reference it
 * holds decides whether an unbind is still allowed.
 */
package com.symelix.redenvelopes.bizz.usercenter.concern;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConcernPersonListActivity_ViewBinding implements Unbinder {
  private ConcernPersonListActivity target;

  @UiThread
  public ConcernPersonListActivity_ViewBinding(ConcernPersonListActivity target) {
    // With no source given, the window's decor view is the search root, so it covers the layout
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConcernPersonListActivity_ViewBinding(ConcernPersonListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConcernPersonListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the check above fire on any later call.
    this.target = null;

    target.headBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
