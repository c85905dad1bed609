/*
 * Wires the three row views of a merchant row holder to their ids and clears them again when
 * unbound. The constructor looks each view up in the given row view and assigns it to the holder's
 * fields. unbind drops the held holder before nulling its fields, so the instance can be unbound
 * only once.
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

public class ConcernBizzAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConcernBizzAdapter.ViewHolder target;

  @UiThread
  public ConcernBizzAdapter$ViewHolder_ViewBinding(ConcernBizzAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup must find a view with the id and the given class, or it fails; the quoted text
    // names the field in that failure message.
    target.ivFollowAvatar = Utils.findRequiredViewAsType(source, R.id.iv_follow_avatar, "field 'ivFollowAvatar'", ImageView.class);
    target.tvFollowName = Utils.findRequiredViewAsType(source, R.id.tv_follow_name, "field 'tvFollowName'", TextView.class);
    target.tvFollowSign = Utils.findRequiredViewAsType(source, R.id.tv_follow_sign, "field 'tvFollowSign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConcernBizzAdapter.ViewHolder target = this.target;
    // A second unbind call reaches this throw because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFollowAvatar = null;
    target.tvFollowName = null;
    target.tvFollowSign = null;
  }
}
