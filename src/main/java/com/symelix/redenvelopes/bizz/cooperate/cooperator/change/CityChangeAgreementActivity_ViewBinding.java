/*
 * Wires CityChangeAgreementActivity's layout views to its fields and its confirm button to
 * onViewClicked, then undoes both on unbind.
 */
package com.symelix.redenvelopes.bizz.cooperate.cooperator.change;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

public class CityChangeAgreementActivity_ViewBinding implements Unbinder {
  private CityChangeAgreementActivity target;

  private View view7f090071;

  @UiThread
  public CityChangeAgreementActivity_ViewBinding(CityChangeAgreementActivity target) {
    // The one-argument form binds against the window's decor view, so it must run after the
    // activity's content view is set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityChangeAgreementActivity_ViewBinding(final CityChangeAgreementActivity target,
      View source) {
    this.target = target;

    View view;
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    view = Utils.findRequiredView(source, R.id.btn_determine, "method 'onViewClicked'");
    view7f090071 = view;
    // The debouncing listener collapses rapid repeat taps, so onViewClicked runs once per burst.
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
    CityChangeAgreementActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.headBar = null;

    // Removing the listener from the held button stops it from referencing the activity.
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
  }
}
