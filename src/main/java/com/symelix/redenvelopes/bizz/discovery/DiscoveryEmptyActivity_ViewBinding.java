/*
 * Binds DiscoveryEmptyActivity's header bar field and clears it on unbind.
 */
package com.symelix.redenvelopes.bizz.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

public class DiscoveryEmptyActivity_ViewBinding implements Unbinder {
  private DiscoveryEmptyActivity target;

  @UiThread
  public DiscoveryEmptyActivity_ViewBinding(DiscoveryEmptyActivity target) {
    // Delegates to the two-argument form with the window's decor view as the root, so it must run
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscoveryEmptyActivity_ViewBinding(DiscoveryEmptyActivity target, View source) {
    this.target = target;

    // Fails if head_bar is missing or is not a HeaderBar.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryEmptyActivity target = this.target;
    // Guards against a repeat unbind, which throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
  }
}
