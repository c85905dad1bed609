/*
 * Connects the re-commit button of CommitFailedActivity to its onViewClicked method and undoes
 * that connection in unbind. No view fields are assigned because the activity declares none.
 */
package com.symelix.redenvelopes.bizz.cooperate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;

public class CommitFailedActivity_ViewBinding implements Unbinder {
  private CommitFailedActivity target;

  /**
   * Holds the button only so unbind can clear its listener.
   */
  private View view2131296434;

  @UiThread
  public CommitFailedActivity_ViewBinding(CommitFailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitFailedActivity_ViewBinding(final CommitFailedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_re_commit, "method 'onViewClicked'");
    view2131296434 = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops repeat clicks that arrive
    // before the first has been handled.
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
    CommitFailedActivity target = this.target;
    // Clearing target first makes a repeated unbind throw here rather than dereference the
    // released button.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296434.setOnClickListener(null);
    view2131296434 = null;
  }
}
