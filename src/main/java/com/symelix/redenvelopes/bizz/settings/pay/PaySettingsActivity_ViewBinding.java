/*
 * ButterKnife binding for PaySettingsActivity. The constructor looks up the header bar and both
 * buttons in the given root view and stores them in the activity's fields. It also routes clicks
 * on both buttons to onViewClicked through debouncing listeners. The clickable views are kept here
 * as well, so unbind can clear their listeners along with the activity's fields.
 */
package com.symelix.redenvelopes.bizz.settings.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

public class PaySettingsActivity_ViewBinding implements Unbinder {
  private PaySettingsActivity target;

  private View view2131296409;

  private View view2131296380;

  @UiThread
  public PaySettingsActivity_ViewBinding(PaySettingsActivity target) {
    // With only the activity given, its window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySettingsActivity_ViewBinding(final PaySettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the quoted field, when the id is not found under the root.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    view = Utils.findRequiredView(source, R.id.btn_modify_pay_pwd, "field 'btnModifyPayPwd' and method 'onViewClicked'");
    target.btnModifyPayPwd = Utils.castView(view, R.id.btn_modify_pay_pwd, "field 'btnModifyPayPwd'", TextView.class);
    view2131296409 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_find_back_pay_pwd, "field 'btnFindBackPayPwd' and method 'onViewClicked'");
    target.btnFindBackPayPwd = Utils.castView(view, R.id.btn_find_back_pay_pwd, "field 'btnFindBackPayPwd'", TextView.class);
    view2131296380 = view;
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
    PaySettingsActivity target = this.target;
    // A second unbind throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.btnModifyPayPwd = null;
    target.btnFindBackPayPwd = null;

    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
  }
}
