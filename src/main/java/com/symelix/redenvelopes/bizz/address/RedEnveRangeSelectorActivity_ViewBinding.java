/*
 * Connects RedEnveRangeSelectorActivity to its layout: it looks up the header bar, radio group,
 * map view and city button into the activity's fields and routes clicks on the city button,
 * confirm button and location icon to onViewClicked. Each click goes through ButterKnife's
 * debouncing listener, and unbind clears the fields and listeners again.
 */
package com.symelix.redenvelopes.bizz.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

public class RedEnveRangeSelectorActivity_ViewBinding implements Unbinder {
  private RedEnveRangeSelectorActivity target;

  private View viewBtnSelectCity;

  private View viewBtnDetermine;

  private View viewIvLoc;

  @UiThread
  public RedEnveRangeSelectorActivity_ViewBinding(RedEnveRangeSelectorActivity target) {
    // Looks views up under the window's decor view, so setContentView must already have run when
    // this is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedEnveRangeSelectorActivity_ViewBinding(final RedEnveRangeSelectorActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field or method name when the id is missing from the
    // layout.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.btn_select_city, "field 'btnSelectCity' and method 'onViewClicked'");
    target.btnSelectCity = Utils.castView(view, R.id.btn_select_city, "field 'btnSelectCity'", TextView.class);
    // Each clickable view is kept so unbind can later detach its listener.
    viewBtnSelectCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_determine, "method 'onViewClicked'");
    viewBtnDetermine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_loc, "method 'onViewClicked'");
    viewIvLoc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedEnveRangeSelectorActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.radioGroup = null;
    target.mapView = null;
    target.btnSelectCity = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    viewBtnSelectCity.setOnClickListener(null);
    viewBtnSelectCity = null;
    viewBtnDetermine.setOnClickListener(null);
    viewBtnDetermine = null;
    viewIvLoc.setOnClickListener(null);
    viewIvLoc = null;
  }
}
