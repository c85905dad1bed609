/*
 * Binds the fragment's list, refresh layout and empty-hint views from its inflated layout, and
 * unbind clears those fields. The fragment unbinds in onDestroyView.
 */
package com.symelix.redenvelopes.bizz.luckdraw.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LuckDrawListFragment_ViewBinding implements Unbinder {
  private LuckDrawListFragment target;

  @UiThread
  public LuckDrawListFragment_ViewBinding(LuckDrawListFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another type, fails here with the quoted field name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvEmptyHint = Utils.findRequiredViewAsType(source, R.id.tv_empty_hint, "field 'tvEmptyHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckDrawListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind fails the check above instead of clearing the fields
    // twice.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvEmptyHint = null;
  }
}
