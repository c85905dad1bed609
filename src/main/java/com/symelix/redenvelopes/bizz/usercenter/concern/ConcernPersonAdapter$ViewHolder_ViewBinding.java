/*
 * Wires the three row views of a user row holder to their ids and clears them again when unbound.
 * The constructor finds each view in the row view, and unbind nulls the fields after dropping the
 * holder. A second unbind throws.
 */
package com.symelix.redenvelopes.bizz.usercenter.concern;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;

public class ConcernPersonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConcernPersonAdapter.ViewHolder target;

  @UiThread
  public ConcernPersonAdapter$ViewHolder_ViewBinding(ConcernPersonAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each view must exist with this id and class in the row, or binding fails with a message
    // naming the field.
    target.ivFollowAvatar = Utils.findRequiredViewAsType(source, R.id.iv_follow_avatar, "field 'ivFollowAvatar'", ImageView.class);
    target.tvFollowName = Utils.findRequiredViewAsType(source, R.id.tv_follow_name, "field 'tvFollowName'", TextView.class);
    target.tvFollowSign = Utils.findRequiredViewAsType(source, R.id.tv_follow_sign, "field 'tvFollowSign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConcernPersonAdapter.ViewHolder target = this.target;
    // target is nulled on the first call, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFollowAvatar = null;
    target.tvFollowName = null;
    target.tvFollowSign = null;
  }
}
