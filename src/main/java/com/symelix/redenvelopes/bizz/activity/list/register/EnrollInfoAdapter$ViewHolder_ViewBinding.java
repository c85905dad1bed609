/*
 * Looks up the two views of an enrolment-info row by resource id, stores them in the holder's
 * fields, and clears them again on unbind. The constructor must run before the holder's views are
 * used, and unbind may be called only once.
 */
package com.symelix.redenvelopes.bizz.activity.list.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;

public class EnrollInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EnrollInfoAdapter.ViewHolder target;

  @UiThread
  public EnrollInfoAdapter$ViewHolder_ViewBinding(EnrollInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btnCopy = Utils.findRequiredViewAsType(source, R.id.btn_copy, "field 'btnCopy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnrollInfoAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.btnCopy = null;
  }
}
