/*
 * Fills and clears the CheckBox field of an IndustryAdapter.ViewHolder. The constructor looks up
 * R.id.tag under the given row view and stores it in the holder, and unbind drops both that view
 * and the holder reference.
 */
package com.symelix.redenvelopes.bizz.ad.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;

public class IndustryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IndustryAdapter.ViewHolder target;

  @UiThread
  public IndustryAdapter$ViewHolder_ViewBinding(IndustryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tag = null;
  }
}
