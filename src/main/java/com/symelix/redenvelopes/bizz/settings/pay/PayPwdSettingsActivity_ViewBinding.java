/*
 * Looks up the header bar, prompt text and password box in the activity's layout and assigns them
 * to its fields; every lookup is required, so a missing id fails at bind time.
 */
package com.symelix.redenvelopes.bizz.settings.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.symelix.redenvelopes.widget.PasswordEditText;

public class PayPwdSettingsActivity_ViewBinding implements Unbinder {
  private PayPwdSettingsActivity target;

  @UiThread
  public PayPwdSettingsActivity_ViewBinding(PayPwdSettingsActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPwdSettingsActivity_ViewBinding(PayPwdSettingsActivity target, View source) {
    this.target = target;

    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
    target.edt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'edt'", PasswordEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPwdSettingsActivity target = this.target;
    // The target reference is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.textView = null;
    target.edt = null;
  }
}
