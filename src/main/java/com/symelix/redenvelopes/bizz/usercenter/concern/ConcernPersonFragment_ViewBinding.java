/*
 * Binds ConcernPersonFragment's list and refresh layout from its inflated fragment_concern_person
 * layout and clears them on unbind.
 */
package com.symelix.redenvelopes.bizz.usercenter.concern;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Keeps the fragment to fill as its only state; a null value marks the bindings as cleared.
 */
public class ConcernPersonFragment_ViewBinding implements Unbinder {
  private ConcernPersonFragment target;

  /**
   * Looks both views up in the fragment's inflated root; either lookup fails with the field named
   * in the message if the id is absent or has another type.
   */
  @UiThread
  public ConcernPersonFragment_ViewBinding(ConcernPersonFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConcernPersonFragment target = this.target;
    // A repeated unbind throws instead of silently passing, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the fragment release the destroyed view hierarchy.
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
