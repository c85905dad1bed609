/*
 * Connects the fragment's view fields to views found by id in the inflated layout, and clears them
 * again on unbind. The constructor fails through findRequiredViewAsType if an id is missing or the
 * view has the wrong type. Unbind may run only once: the first call nulls the target reference and
 * a second call throws IllegalStateException.
 */
package com.symelix.redenvelopes.bizz.activity.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ManoeuvreListFragment_ViewBinding implements Unbinder {
  private ManoeuvreListFragment target;

  @UiThread
  public ManoeuvreListFragment_ViewBinding(ManoeuvreListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvEmptyHint = Utils.findRequiredViewAsType(source, R.id.tv_empty_hint, "field 'tvEmptyHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManoeuvreListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvEmptyHint = null;
  }
}
