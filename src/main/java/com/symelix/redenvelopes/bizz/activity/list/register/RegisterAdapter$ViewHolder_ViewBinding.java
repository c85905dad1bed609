/*
 * Binds the five views of a registrant row by resource id into the holder's fields and nulls them
 * on unbind. vAvatar is bound as a plain View with no type check, while the others are cast to
 * their declared widget types. A missing id or a wrong type fails while the binding is being
 * built.
 */
package com.symelix.redenvelopes.bizz.activity.list.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;

public class RegisterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RegisterAdapter.ViewHolder target;

  @UiThread
  public RegisterAdapter$ViewHolder_ViewBinding(RegisterAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    // Only the view's existence is required here, since the field is a plain View used as a click
    // target.
    target.vAvatar = Utils.findRequiredView(source, R.id.v_avatar, "field 'vAvatar'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterAdapter.ViewHolder target = this.target;
    // unbind works once; because target is already cleared, a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.vAvatar = null;
    target.tvTime = null;
    target.tvName = null;
    target.recyclerView = null;
  }
}
