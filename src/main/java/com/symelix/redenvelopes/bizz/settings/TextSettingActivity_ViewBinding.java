/*
 * Binds TextSettingActivity's title TextView and EditText into its fields and sends clicks on the
 * cancel and finish buttons to onViewClicked, which switches on the view id. Both button views are
 * kept in fields so unbind can remove their listeners. unbind also nulls the activity's fields and
 * throws if called a second time.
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

public class TextSettingActivity_ViewBinding implements Unbinder {
  private TextSettingActivity target;

  private View view2131296346;

  private View view2131296381;

  @UiThread
  public TextSettingActivity_ViewBinding(TextSettingActivity target) {
    // Uses the window's decor view as the search root, so a missing id throws during construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextSettingActivity_ViewBinding(final TextSettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view2131296346 = view;
    // Debouncing means a quick double tap on finish calls onViewClicked once, so it sends one
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
    view2131296381 = view;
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
    TextSettingActivity target = this.target;
    // target is null after the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.editText = null;

    view2131296346.setOnClickListener(null);
    view2131296346 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
  }
}
