/*
 * Connects the activity's annotated fields and its click handler to views in the layout, and later
 * disconnects them. The constructor looks up each view by id and stores it on the activity. It
 * attaches listeners to the back and invite-more buttons, and both forward to onViewClicked.
 * unbind reverses this, once.
 */
package com.symelix.redenvelopes.bizz.mission.profit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;

public class MyInviteProfitActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MyInviteProfitActivity target;

  /**
   * Kept so unbind can remove the click listeners attached here.
   */
  private View btnBackView;
  private View btnInviteMoreView;

  @UiThread
  public MyInviteProfitActivity_ViewBinding(MyInviteProfitActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInviteProfitActivity_ViewBinding(final MyInviteProfitActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the quoted field, if the id is absent or the view has the
    // wrong type.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.tvInvitePerYesterday = Utils.findRequiredViewAsType(source, R.id.tv_invite_per_yesterday, "field 'tvInvitePerYesterday'", TextView.class);
    target.tvInvitePerTotal = Utils.findRequiredViewAsType(source, R.id.tv_invite_per_total, "field 'tvInvitePerTotal'", TextView.class);
    target.tvInvitePerActivate = Utils.findRequiredViewAsType(source, R.id.tv_invite_per_activate, "field 'tvInvitePerActivate'", TextView.class);
    target.tvInviteMoneyMonth = Utils.findRequiredViewAsType(source, R.id.tv_invite_money_month, "field 'tvInviteMoneyMonth'", TextView.class);
    target.tvInviteMoneyTotal = Utils.findRequiredViewAsType(source, R.id.tv_invite_money_total, "field 'tvInviteMoneyTotal'", TextView.class);
    // The back button is both a field and a click source, so it is found once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // The debouncing listener ignores repeat taps in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pbInvite = Utils.findRequiredViewAsType(source, R.id.pb_invite, "field 'pbInvite'", ProgressBar.class);
    target.pbGroup = Utils.findRequiredViewAsType(source, R.id.pb_group, "field 'pbGroup'", ProgressBar.class);
    target.pbOpen = Utils.findRequiredViewAsType(source, R.id.pb_open, "field 'pbOpen'", ProgressBar.class);
    // The invite-more button has no field, only the handler, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.btn_invite_more, "method 'onViewClicked'");
    btnInviteMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInviteProfitActivity target = this.target;
    // Unbinding twice is an error, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.tvInvitePerYesterday = null;
    target.tvInvitePerTotal = null;
    target.tvInvitePerActivate = null;
    target.tvInviteMoneyMonth = null;
    target.tvInviteMoneyTotal = null;
    target.btnBack = null;
    target.pbInvite = null;
    target.pbGroup = null;
    target.pbOpen = null;

    // Removing the listeners drops the anonymous classes holding the activity, so the views stop
    // referencing it.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnInviteMoreView.setOnClickListener(null);
    btnInviteMoreView = null;
  }
}
