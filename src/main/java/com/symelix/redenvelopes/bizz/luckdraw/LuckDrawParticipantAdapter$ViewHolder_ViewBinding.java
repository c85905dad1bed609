/*
 * Binds the participant row's avatar button, avatar image, name, count and result views from an
 * inflated row into a ViewHolder's fields, and unbind clears them again. Fields can be read only
 * after construction, and unbind may run just once per binding.
 */
package com.symelix.redenvelopes.bizz.luckdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;

public class LuckDrawParticipantAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LuckDrawParticipantAdapter.ViewHolder target;

  @UiThread
  public LuckDrawParticipantAdapter$ViewHolder_ViewBinding(LuckDrawParticipantAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name in its message if the layout lacks that id, so
    // a renamed id shows up at bind time rather than later.
    target.btnAvatar = Utils.findRequiredView(source, R.id.btn_avatar, "field 'btnAvatar'");
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckDrawParticipantAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails on the check above instead of
    // running twice.
    this.target = null;

    target.btnAvatar = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvNum = null;
    target.tvResult = null;
  }
}
