/*
 * Binds the four view fields of a BigIPAdapter.ViewHolder to the views with matching ids inside a
 * row view, and clears them again in unbind. The constructor keeps the holder as target. unbind
 * nulls that reference before clearing the fields, so a second call throws instead of running
 * twice.
 */
package com.symelix.redenvelopes.bizz.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;

public class BigIPAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BigIPAdapter.ViewHolder target;

  @UiThread
  public BigIPAdapter$ViewHolder_ViewBinding(BigIPAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field if the id is absent or the view
    // has another type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.divideV = Utils.findRequiredView(source, R.id.divide_v, "field 'divideV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BigIPAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvIntro = null;
    target.divideV = null;
  }
}
