/*
 * Binds the go-home button of CommitProcessingActivity to onViewClicked(View) and passes the
 * clicked view through so the activity can switch on its id. unbind removes the listener again.
 */
package com.symelix.redenvelopes.bizz.cooperate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;

public class CommitProcessingActivity_ViewBinding implements Unbinder {
  private CommitProcessingActivity target;

  /**
   * Retained solely so unbind can detach the listener.
   */
  private View view2131296391;

  @UiThread
  public CommitProcessingActivity_ViewBinding(CommitProcessingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitProcessingActivity_ViewBinding(final CommitProcessingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_go_home, "method 'onViewClicked'");
    view2131296391 = view;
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
    CommitProcessingActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of dereferencing
    // the cleared field below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}
