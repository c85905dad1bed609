/*
 * Assigns every view field of the adapter's ViewHolder by looking up its id inside the item view,
 * and clears those fields again on unbind. The ButterKnife.bind call in the ViewHolder constructor
 * depends on this class. Each lookup checks both that the id is present and that the view has the
 * expected type, so a layout that lacks one of these ids fails when the holder is created, not
 * later when the adapter binds data.
 */
package com.symelix.redenvelopes.bizz.luckdraw.record;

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

public class LuckDrawRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are bound; it is set to null once unbind has run.
   */
  private LuckDrawRecordAdapter.ViewHolder target;

  @UiThread
  public LuckDrawRecordAdapter$ViewHolder_ViewBinding(LuckDrawRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhase = Utils.findRequiredViewAsType(source, R.id.tv_phase, "field 'tvPhase'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvOpenCondition = Utils.findRequiredViewAsType(source, R.id.tv_open_condition, "field 'tvOpenCondition'", TextView.class);
    target.tvParticipateCondition = Utils.findRequiredViewAsType(source, R.id.tv_participate_condition, "field 'tvParticipateCondition'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The action button is bound as a TextView. The adapter only calls setText, setEnabled, setTag
    // and setOnClickListener on it, and TextView supports all of these.
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
    target.dAView = Utils.findRequiredViewAsType(source, R.id.d_a_view, "field 'dAView'", DiscussionAvatarView.class);
    target.llParticipant = Utils.findRequiredViewAsType(source, R.id.ll_participant, "field 'llParticipant'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckDrawRecordAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
