/*
 * Binds CooperateMainActivity's header bar and three image buttons, and sends clicks on each
 * button to the single onViewClicked(View) handler, which picks the action by view id. unbind
 * clears every field and listener and may run only once.
 */
package com.symelix.redenvelopes.bizz.cooperate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

public class CooperateMainActivity_ViewBinding implements Unbinder {
  private CooperateMainActivity target;

  /**
   * This field and the next two keep the clickable views so unbind can remove their listeners; the
   * activity's fields are nulled separately.
   */
  private View view2131296332;

  private View view2131296350;

  private View view2131296363;

  @UiThread
  public CooperateMainActivity_ViewBinding(CooperateMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CooperateMainActivity_ViewBinding(final CooperateMainActivity target, View source) {
    this.target = target;

    View view;
    // The header bar gets no listener here, since the activity sets its back action itself.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    // Each button is looked up once as a View, cast for the typed field, then stored and given a
    // debouncing listener. findRequiredView throws with the quoted description when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.btn_accuracy_ad, "field 'btnAccuracyAd' and method 'onViewClicked'");
    target.btnAccuracyAd = Utils.castView(view, R.id.btn_accuracy_ad, "field 'btnAccuracyAd'", ImageView.class);
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_in, "field 'btnCheckIn' and method 'onViewClicked'");
    target.btnCheckIn = Utils.castView(view, R.id.btn_check_in, "field 'btnCheckIn'", ImageView.class);
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cooperate, "field 'btnCooperate' and method 'onViewClicked'");
    target.btnCooperate = Utils.castView(view, R.id.btn_cooperate, "field 'btnCooperate'", ImageView.class);
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CooperateMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second call hit the exception above.
    this.target = null;

    target.headBar = null;
    target.btnAccuracyAd = null;
    target.btnCheckIn = null;
    target.btnCooperate = null;

    // Listeners are removed in the order they were set, and each field is nulled so the views are
    // not held after unbinding.
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
  }
}
