/*
 * Attaches click listeners to the go-home and go-on buttons of CommitSuccessActivity. Both call
 * the same onViewClicked(View), so the activity tells them apart by id; unbind detaches both.
 */
package com.symelix.redenvelopes.bizz.cooperate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;

public class CommitSuccessActivity_ViewBinding implements Unbinder {
  private CommitSuccessActivity target;

  /**
   * This field and the next keep the two buttons so unbind can clear their listeners; each pairs
   * with one findRequiredView call.
   */
  private View view2131296391;

  private View view2131296392;

  @UiThread
  public CommitSuccessActivity_ViewBinding(CommitSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitSuccessActivity_ViewBinding(final CommitSuccessActivity target, View source) {
    this.target = target;

    // The one local is reused for both lookups, and each view is saved to its field before the
    // next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_go_home, "method 'onViewClicked'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_on, "method 'onViewClicked'");
    view2131296392 = view;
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
    CommitSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled after their listeners are removed so the views are not held once
    // unbinding is done.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
  }
}
