/*
 * Connects ChangeCitySettingsActivity's annotated fields and click handler to views in its layout,
 * and undoes that on unbind. The constructor looks up each required view, casts it to the field
 * type and assigns it. It also wires the ll_settings row to onViewClicked through a debouncing
 * listener. unbind must run at most once; it clears the fields and detaches the listener.
 */
package com.symelix.redenvelopes.bizz.cooperate.cooperator.change;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

public class ChangeCitySettingsActivity_ViewBinding implements Unbinder {
  private ChangeCitySettingsActivity target;

  private View view7f090249;

  @UiThread
  public ChangeCitySettingsActivity_ViewBinding(ChangeCitySettingsActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeCitySettingsActivity_ViewBinding(final ChangeCitySettingsActivity target,
      View source) {
    this.target = target;

    View view;
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvSettings = Utils.findRequiredViewAsType(source, R.id.tv_settings, "field 'tvSettings'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_settings, "method 'onViewClicked'");
    // The clicked view is kept so that unbind can remove its listener later.
    view7f090249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeCitySettingsActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.tvCityName = null;
    target.recycler = null;
    target.tvSettings = null;
    target.llParent = null;

    view7f090249.setOnClickListener(null);
    view7f090249 = null;
  }
}
