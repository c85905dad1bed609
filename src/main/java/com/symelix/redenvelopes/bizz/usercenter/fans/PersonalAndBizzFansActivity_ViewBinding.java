/*
 * Binds PersonalAndBizzFansActivity's header bar, tabs and pager from its layout and clears them
 * on unbind.
 */
package com.symelix.redenvelopes.bizz.usercenter.fans;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

/**
 * The held activity reference is the only state; null means the fields have already been cleared.
 */
public class PersonalAndBizzFansActivity_ViewBinding implements Unbinder {
  private PersonalAndBizzFansActivity target;

  /**
   * Activity form, which searches the window's decor view; setContentView must run first, as the
   * activity does before ButterKnife.bind.
   */
  @UiThread
  public PersonalAndBizzFansActivity_ViewBinding(PersonalAndBizzFansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The header, tabs and pager are all required; a missing id or wrong view type fails with a
   * message naming the field.
   */
  @UiThread
  public PersonalAndBizzFansActivity_ViewBinding(PersonalAndBizzFansActivity target, View source) {
    this.target = target;

    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalAndBizzFansActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to all three views.
    target.headBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
