/*
 * Binds the header bar, list and refresh layout of LuckDrawParticipantActivity by id, and clears
 * them on unbind. Each lookup throws when its view is absent or has another type. A second unbind
 * call throws IllegalStateException because target is already null.
 */
package com.symelix.redenvelopes.bizz.luckdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LuckDrawParticipantActivity_ViewBinding implements Unbinder {
  private LuckDrawParticipantActivity target;

  @UiThread
  public LuckDrawParticipantActivity_ViewBinding(LuckDrawParticipantActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckDrawParticipantActivity_ViewBinding(LuckDrawParticipantActivity target, View source) {
    this.target = target;

    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckDrawParticipantActivity target = this.target;
    // Guards against unbinding twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
