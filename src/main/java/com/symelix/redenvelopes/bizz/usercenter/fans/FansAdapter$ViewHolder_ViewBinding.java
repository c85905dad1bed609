/*
 * Finds the four row views of a FansAdapter.ViewHolder by id and stores them in its fields, and
 * clears those fields again on unbind.
 */
package com.symelix.redenvelopes.bizz.usercenter.fans;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;

public class FansAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FansAdapter.ViewHolder target;

  @UiThread
  public FansAdapter$ViewHolder_ViewBinding(FansAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field when the id is missing from the layout
    // or the view has another type.
    target.ivFollowAvatar = Utils.findRequiredViewAsType(source, R.id.iv_follow_avatar, "field 'ivFollowAvatar'", ImageView.class);
    target.cbFollow = Utils.findRequiredViewAsType(source, R.id.cb_follow, "field 'cbFollow'", CheckBox.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansAdapter.ViewHolder target = this.target;
    // The first unbind clears target, so this check makes a second unbind fail instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFollowAvatar = null;
    target.cbFollow = null;
    target.tvName = null;
    target.tvSign = null;
  }
}
