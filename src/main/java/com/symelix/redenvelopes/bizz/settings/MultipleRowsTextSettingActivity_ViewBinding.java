/*
 * Connects MultipleRowsTextSettingActivity's bound fields and click handler to its layout and
 * tears them down again. The one-argument constructor uses the activity's window decor view as the
 * root. The two-argument constructor looks up each view by id, failing on a missing one, and
 * routes clicks on both buttons to onViewClicked. unbind reverses every assignment.
 */
package com.symelix.redenvelopes.bizz.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;

public class MultipleRowsTextSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; set to null by unbind to mark the bindings cleared.
   */
  private MultipleRowsTextSettingActivity target;

  /**
   * Kept so unbind can remove the cancel button's listener.
   */
  private View view2131296346;

  /**
   * Kept so unbind can remove the finish button's listener.
   */
  private View view2131296381;

  @UiThread
  public MultipleRowsTextSettingActivity_ViewBinding(MultipleRowsTextSettingActivity target) {
    // Needs setContentView to have run first, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultipleRowsTextSettingActivity_ViewBinding(final MultipleRowsTextSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view2131296346 = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
    view2131296381 = view;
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
    MultipleRowsTextSettingActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.editText = null;
    target.tvCount = null;

    // Listeners are removed before the references are dropped so the buttons stop calling into the
    // activity.
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
  }
}
