/*
 * Wires the invite-to-open red-envelope screen's views into the activity's fields and routes taps
 * on five views to its onViewClicked, then undoes both in unbind. The constructor looks up each
 * view once under the given root and keeps the clickable ones in this object so unbind can detach
 * their listeners later. unbind may run only once after construction; a second call throws.
 */
package com.symelix.redenvelopes.bizz.mission.inviteredenve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.symelix.redenvelopes.widget.NoScrollListView;

public class InviteToOpenRedEnveActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, and that null also marks the
   * bindings as already cleared.
   */
  private InviteToOpenRedEnveActivity target;

  /**
   * Clicked views are kept here only so unbind can remove their listeners. The last three have no
   * matching field on the activity, so this object is the only holder.
   */
  private View ivMammonView;
  private View btnOpenView;
  private View tvWithdrawalView;
  private View btnShareView;
  private View btnHelpOpenView;

  @UiThread
  public InviteToOpenRedEnveActivity_ViewBinding(InviteToOpenRedEnveActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must exist in the
    // activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteToOpenRedEnveActivity_ViewBinding(final InviteToOpenRedEnveActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required. If an id is missing or the view has another class, ButterKnife's
    // Utils throws an IllegalStateException that carries the quoted field description, so layout
    // changes must keep these ids and types.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.llOpen = Utils.findRequiredViewAsType(source, R.id.ll_open, "field 'llOpen'", LinearLayout.class);
    target.llOpened = Utils.findRequiredViewAsType(source, R.id.ll_opened, "field 'llOpened'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_mammon, "field 'ivMammon' and method 'onViewClicked'");
    target.ivMammon = Utils.castView(view, R.id.iv_mammon, "field 'ivMammon'", ImageView.class);
    ivMammonView = view;
    // The debouncing listener passes the clicked view itself, so onViewClicked must tell the five
    // sources apart by the view's id. Rapid repeat taps are dropped rather than each reaching the
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCountDownHour = Utils.findRequiredViewAsType(source, R.id.tv_count_down_hour, "field 'tvCountDownHour'", TextView.class);
    target.tvCountDownMinute = Utils.findRequiredViewAsType(source, R.id.tv_count_down_minute, "field 'tvCountDownMinute'", TextView.class);
    target.tvCountDownSecond = Utils.findRequiredViewAsType(source, R.id.tv_count_down_second, "field 'tvCountDownSecond'", TextView.class);
    target.tvCurrentMoney = Utils.findRequiredViewAsType(source, R.id.tv_current_money, "field 'tvCurrentMoney'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvStill = Utils.findRequiredViewAsType(source, R.id.tv_still, "field 'tvStill'", TextView.class);
    target.lvUser = Utils.findRequiredViewAsType(source, R.id.lv_user, "field 'lvUser'", NoScrollListView.class);
    target.ivCreatorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_creator_avatar, "field 'ivCreatorAvatar'", ImageView.class);
    target.llHelpOpen = Utils.findRequiredViewAsType(source, R.id.ll_help_open, "field 'llHelpOpen'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'btnOpen' and method 'onViewClicked'");
    target.btnOpen = Utils.castView(view, R.id.btn_open, "field 'btnOpen'", TextView.class);
    btnOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound only for its click; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_withdrawal, "method 'onViewClicked'");
    tvWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_help_open, "method 'onViewClicked'");
    btnHelpOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Because of CallSuper, any subclass that overrides unbind must call this method to release the
   * views.
   */
  @Override
  @CallSuper
  public void unbind() {
    InviteToOpenRedEnveActivity target = this.target;
    // Rejects a second unbind, which would otherwise dereference the view fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets the check above reject any later call.
    this.target = null;

    target.headBar = null;
    target.ivBg = null;
    target.llOpen = null;
    target.llOpened = null;
    target.ivMammon = null;
    target.tvCountDownHour = null;
    target.tvCountDownMinute = null;
    target.tvCountDownSecond = null;
    target.tvCurrentMoney = null;
    target.progressBar = null;
    target.tvStill = null;
    target.lvUser = null;
    target.ivCreatorAvatar = null;
    target.llHelpOpen = null;
    target.btnOpen = null;

    // Removing the listeners drops the anonymous classes, which capture the activity, from views
    // that may outlive it.
    ivMammonView.setOnClickListener(null);
    ivMammonView = null;
    btnOpenView.setOnClickListener(null);
    btnOpenView = null;
    tvWithdrawalView.setOnClickListener(null);
    tvWithdrawalView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnHelpOpenView.setOnClickListener(null);
    btnHelpOpenView = null;
  }
}
