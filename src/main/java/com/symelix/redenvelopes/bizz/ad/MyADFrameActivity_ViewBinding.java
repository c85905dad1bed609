/*
 * Binds MyADFrameActivity's header bar, ViewPager and TabLayout fields to views found by id, and
 * sets them to null on unbind. The one-argument constructor searches the whole window by using its
 * decor view as the source.
 */
package com.symelix.redenvelopes.bizz.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

public class MyADFrameActivity_ViewBinding implements Unbinder {
  private MyADFrameActivity target;

  @UiThread
  public MyADFrameActivity_ViewBinding(MyADFrameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyADFrameActivity_ViewBinding(MyADFrameActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyADFrameActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
