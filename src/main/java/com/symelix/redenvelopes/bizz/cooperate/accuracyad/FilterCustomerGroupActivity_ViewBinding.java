/*
 * Connects FilterCustomerGroupActivity's view fields and its city-row click to the views in its
 * layout, and undoes both in unbind. Each field is looked up by id under a root view; the
 * one-argument constructor uses the activity window's decor view as that root, so it must run
 * after setContentView. unbind clears the fields and the click listener and refuses a second call.
 */
package com.symelix.redenvelopes.bizz.cooperate.accuracyad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.symelix.redenvelopes.widget.NoScrollGridView;

public class FilterCustomerGroupActivity_ViewBinding implements Unbinder {
  private FilterCustomerGroupActivity target;

  private View llCityView;

  @UiThread
  public FilterCustomerGroupActivity_ViewBinding(FilterCustomerGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterCustomerGroupActivity_ViewBinding(final FilterCustomerGroupActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.gvGender = Utils.findRequiredViewAsType(source, R.id.gv_gender, "field 'gvGender'", NoScrollGridView.class);
    target.gvAge = Utils.findRequiredViewAsType(source, R.id.gv_age, "field 'gvAge'", NoScrollGridView.class);
    target.gvJob = Utils.findRequiredViewAsType(source, R.id.gv_job, "field 'gvJob'", NoScrollGridView.class);
    target.gvModel = Utils.findRequiredViewAsType(source, R.id.gv_model, "field 'gvModel'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'onViewClicked'");
    llCityView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onViewClicked.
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
    FilterCustomerGroupActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.tvCity = null;
    target.gvGender = null;
    target.gvAge = null;
    target.gvJob = null;
    target.gvModel = null;

    // Removing the listener drops the row's reference to the activity.
    llCityView.setOnClickListener(null);
    llCityView = null;
  }
}
