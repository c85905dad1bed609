/*
 * Binds the activity's header bar, tab layout and view pager by id and nulls them on unbind. The
 * one-argument constructor searches the window's decor view, so it covers the whole activity
 * content; the two-argument form takes any root view. A second unbind call throws
 * IllegalStateException because the first call clears the target.
 */
package com.symelix.redenvelopes.bizz.activity.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

public class MyManoeuvreActivity_ViewBinding implements Unbinder {
  private MyManoeuvreActivity target;

  @UiThread
  public MyManoeuvreActivity_ViewBinding(MyManoeuvreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyManoeuvreActivity_ViewBinding(MyManoeuvreActivity target, View source) {
    this.target = target;

    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyManoeuvreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
