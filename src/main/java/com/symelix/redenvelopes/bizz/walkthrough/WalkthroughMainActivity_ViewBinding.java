/*
 * Looks up the header bar and grid of a WalkthroughMainActivity and assigns them to its fields.
 * The search root is the window's decor view or a given root view. unbind clears both fields and
 * may run only once; a second call throws IllegalStateException.
 */
package com.symelix.redenvelopes.bizz.walkthrough;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

public class WalkthroughMainActivity_ViewBinding implements Unbinder {
  private WalkthroughMainActivity target;

  @UiThread
  public WalkthroughMainActivity_ViewBinding(WalkthroughMainActivity target) {
    // The decor view is the root of the whole window, so the search covers every view set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalkthroughMainActivity_ViewBinding(WalkthroughMainActivity target, View source) {
    this.target = target;

    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalkthroughMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.gridView = null;
  }
}
