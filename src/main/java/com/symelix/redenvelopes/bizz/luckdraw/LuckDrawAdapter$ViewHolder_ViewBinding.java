/*
 * Binds the ten view fields of a LuckDrawAdapter.ViewHolder to views found by id under one item
 * view, and clears them again on unbind. The constructor does every lookup at once.
 * Utils.findRequiredViewAsType throws when a view is absent or has another type, so a layout that
 * does not match fails when the holder is created, not when a field is first used. Each instance
 * can be unbound only once.
 */
package com.symelix.redenvelopes.bizz.luckdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.DiscussionAvatarView;

public class LuckDrawAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in. It is set to null by unbind, and that null marks the
   * bindings as already cleared.
   */
  private LuckDrawAdapter.ViewHolder target;

  @UiThread
  public LuckDrawAdapter$ViewHolder_ViewBinding(LuckDrawAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhase = Utils.findRequiredViewAsType(source, R.id.tv_phase, "field 'tvPhase'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvOpenCondition = Utils.findRequiredViewAsType(source, R.id.tv_open_condition, "field 'tvOpenCondition'", TextView.class);
    target.tvParticipateCondition = Utils.findRequiredViewAsType(source, R.id.tv_participate_condition, "field 'tvParticipateCondition'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
    target.dAView = Utils.findRequiredViewAsType(source, R.id.d_a_view, "field 'dAView'", DiscussionAvatarView.class);
    target.llParticipant = Utils.findRequiredViewAsType(source, R.id.ll_participant, "field 'llParticipant'", LinearLayout.class);
  }

  /**
   * The target is copied to a local and the field is nulled before the holder's fields are
   * cleared, so a second call hits the null check and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    LuckDrawAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the item's views.
    target.tvName = null;
    target.tvPhase = null;
    target.ivPic = null;
    target.tvOpenCondition = null;
    target.tvParticipateCondition = null;
    target.tvPercent = null;
    target.progressBar = null;
    target.btn = null;
    target.dAView = null;
    target.llParticipant = null;
  }
}
