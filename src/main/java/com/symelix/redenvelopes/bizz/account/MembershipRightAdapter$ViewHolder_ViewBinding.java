/*
 * Binds and releases the six row views of a MembershipRightAdapter.ViewHolder. The constructor
 * looks each id up in the row view and writes the result into the holder's fields, and unbind
 * clears them again. unbind must follow a successful bind, and it can run only once for each
 * binding.
 */
package com.symelix.redenvelopes.bizz.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;

public class MembershipRightAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private MembershipRightAdapter.ViewHolder target;

  @UiThread
  public MembershipRightAdapter$ViewHolder_ViewBinding(MembershipRightAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row layout or
    // belongs to a view of another type.
    target.tvLv = Utils.findRequiredViewAsType(source, R.id.tv_lv, "field 'tvLv'", TextView.class);
    target.tvRedEnve = Utils.findRequiredViewAsType(source, R.id.tv_red_enve, "field 'tvRedEnve'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvLuckDraw = Utils.findRequiredViewAsType(source, R.id.tv_luck_draw, "field 'tvLuckDraw'", TextView.class);
    target.tvDrawBack = Utils.findRequiredViewAsType(source, R.id.tv_draw_back, "field 'tvDrawBack'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MembershipRightAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLv = null;
    target.tvRedEnve = null;
    target.tvCoupon = null;
    target.tvLuckDraw = null;
    target.tvDrawBack = null;
    target.ll = null;
  }
}
