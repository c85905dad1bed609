/*
 * Wires the header bar, tab layout and view pager of the follows activity to their ids and clears
 * them on unbind. The one-argument constructor searches the activity's whole window. unbind can
 * run only once.
 */
package com.symelix.redenvelopes.bizz.usercenter.concern;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

public class ConcernFrameworkActivity_ViewBinding implements Unbinder {
  private ConcernFrameworkActivity target;

  @UiThread
  public ConcernFrameworkActivity_ViewBinding(ConcernFrameworkActivity target) {
    // Using the window's decor view means the views are found anywhere in the activity's content
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConcernFrameworkActivity_ViewBinding(ConcernFrameworkActivity target, View source) {
    this.target = target;

    // Each view must exist with the given id and class, or binding fails with a message naming the
    // field.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConcernFrameworkActivity target = this.target;
    // Clearing target first makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
