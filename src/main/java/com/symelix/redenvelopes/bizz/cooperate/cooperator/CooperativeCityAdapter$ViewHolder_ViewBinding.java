/*
 * Connects a CooperativeCityAdapter row holder's three fields to the views inside its item layout.
 * The holder's constructor runs this per row, and unbind clears the fields.
 */
package com.symelix.redenvelopes.bizz.cooperate.cooperator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;

public class CooperativeCityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CooperativeCityAdapter.ViewHolder target;

  @UiThread
  public CooperativeCityAdapter$ViewHolder_ViewBinding(CooperativeCityAdapter.ViewHolder target,
      View source) {
    // Lookups run against the row's own item view, not a window.
    this.target = target;

    // Missing ids or mismatched view types raise an exception naming the field.
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    target.ivHold = Utils.findRequiredViewAsType(source, R.id.iv_hold, "field 'ivHold'", ImageView.class);
    target.btnSettings = Utils.findRequiredViewAsType(source, R.id.btn_settings, "field 'btnSettings'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CooperativeCityAdapter.ViewHolder target = this.target;
    // target is cleared first, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCityName = null;
    target.ivHold = null;
    target.btnSettings = null;
  }
}
