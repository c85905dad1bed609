/*
 * Binds CityContentFragment's pic image view from a given root view and clears it on unbind.
 */
package com.symelix.redenvelopes.bizz.cooperate.cooperator.change;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;

public class CityContentFragment_ViewBinding implements Unbinder {
  private CityContentFragment target;

  @UiThread
  public CityContentFragment_ViewBinding(CityContentFragment target, View source) {
    this.target = target;

    // The lookup fails if the source layout has no pic view of type ImageView.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityContentFragment target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
  }
}
