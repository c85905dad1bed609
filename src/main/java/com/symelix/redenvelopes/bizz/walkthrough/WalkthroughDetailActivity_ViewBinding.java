/*
 * Binds WalkthroughDetailActivity's header bar and list from the activity's view tree and clears
 * both fields again on unbind.
 */
package com.symelix.redenvelopes.bizz.walkthrough;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

public class WalkthroughDetailActivity_ViewBinding implements Unbinder {
  private WalkthroughDetailActivity target;

  /**
   * Activity form; it searches the decor view, so the content view must already be set.
   */
  @UiThread
  public WalkthroughDetailActivity_ViewBinding(WalkthroughDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both views are required; a missing id or the wrong type fails with a message naming the field.
   */
  @UiThread
  public WalkthroughDetailActivity_ViewBinding(WalkthroughDetailActivity target, View source) {
    this.target = target;

    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalkthroughDetailActivity target = this.target;
    // A repeated unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.recyclerView = null;
  }
}
