/*
 * Binds ManoeuvreDetailActivity's view fields to views found under one root view, and routes taps
 * on certain views to one of three handlers on the activity: onViewClicked, onDetailBottomClicked
 * or onBottomButtonClicked. The constructor looks up each view by id and casts it into the
 * matching activity field where one exists. For every clickable view it also keeps a private
 * reference and installs a debouncing listener that forwards the tapped view to a handler. unbind
 * undoes both steps: it nulls the activity's fields and detaches each stored listener. It may be
 * called only once per binding.
 */
package com.symelix.redenvelopes.bizz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.NoScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ManoeuvreDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it becomes null inside unbind, and that null
   * is what makes a second unbind throw.
   */
  private ManoeuvreDetailActivity target;

  /**
   * This and each view field below hold one view that got a click listener, kept only so unbind
   * can remove that listener again.
   */
  private android.view.View view2131296339;

  private android.view.View view2131296677;

  private android.view.View view2131297230;

  private android.view.View view2131296375;

  private android.view.View view2131296373;

  private android.view.View view2131296706;

  private android.view.View view2131297299;

  private android.view.View view2131297383;

  private android.view.View view2131296688;

  private android.view.View view2131297226;

  private android.view.View view2131296354;

  /**
   * The fields from here to the last one hold views that have a listener but no field on the
   * activity, so these references are the only ones the binding keeps.
   */
  private android.view.View view2131296360;

  private android.view.View view2131296358;

  private android.view.View view2131296982;

  private android.view.View view2131296728;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; the activity's content must already be set, or the required lookups fail.
   */
  @UiThread
  public ManoeuvreDetailActivity_ViewBinding(ManoeuvreDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing under source, or any view of the wrong type, throws IllegalStateException part
   * way through, leaving the fields assigned before it set on the activity.
   */
  @UiThread
  public ManoeuvreDetailActivity_ViewBinding(final ManoeuvreDetailActivity target,
      android.view.View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into a field where there is one, stored for
    // unbind, then given a listener.
    View view;
    // findRequiredViewAsType finds and casts in one step; it is used wherever no listener is
    // needed. The quoted text only names the binding in the error message.
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131296339 = view;
    // The debouncing listener drops taps that arrive before it re-enables itself on the main
    // thread, so a fast double tap reaches the handler once. The handler gets the tapped view, so
    // it has to tell the sources apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.vStatueBar = Utils.findRequiredView(source, R.id.v_statue_bar, "field 'vStatueBar'");
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCAStatus = Utils.findRequiredViewAsType(source, R.id.tv_ca_status, "field 'tvCAStatus'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow'", CheckBox.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvShareReward = Utils.findRequiredViewAsType(source, R.id.tv_share_reward, "field 'tvShareReward'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.tvActivityContent = Utils.findRequiredViewAsType(source, R.id.tv_activity_content, "field 'tvActivityContent'", TextView.class);
    // A view named for complaints that goes to onDetailBottomClicked; btn_complaint further down
    // goes to onViewClicked instead.
    view = Utils.findRequiredView(source, R.id.tv_complaint, "field 'tvComplaint' and method 'onDetailBottomClicked'");
    target.tvComplaint = Utils.castView(view, R.id.tv_complaint, "field 'tvComplaint'", TextView.class);
    view2131297230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onDetailBottomClicked(v);
      }
    });
    target.lvEnroll = Utils.findRequiredViewAsType(source, R.id.lv_enroll, "field 'lvEnroll'", NoScrollListView.class);
    // btn_enroll and btn_earn both reach onBottomButtonClicked, which must branch on the view's id
    // to decide between them.
    view = Utils.findRequiredView(source, R.id.btn_enroll, "field 'btnEnroll' and method 'onBottomButtonClicked'");
    target.btnEnroll = Utils.castView(view, R.id.btn_enroll, "field 'btnEnroll'", TextView.class);
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onBottomButtonClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_earn, "field 'btnEarn' and method 'onBottomButtonClicked'");
    target.btnEarn = Utils.castView(view, R.id.btn_earn, "field 'btnEarn'", TextView.class);
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onBottomButtonClicked(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    // The like icon and like label each get their own listener but reach the same handler, so a
    // tap on either one has to be handled as the same action.
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onDetailBottomClicked'");
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onDetailBottomClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onDetailBottomClicked'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    view2131297299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onDetailBottomClicked(v);
      }
    });
    target.tvSee = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tvSee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onDetailBottomClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    view2131297383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onDetailBottomClicked(v);
      }
    });
    // Like the like pair, the collection icon and its label both end in onDetailBottomClicked.
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onDetailBottomClicked'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    view2131296688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onDetailBottomClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onDetailBottomClicked'");
    target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    view2131297226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onDetailBottomClicked(v);
      }
    });
    // btnCollect goes to onViewClicked, not to onDetailBottomClicked like the other collection
    // views.
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onViewClicked'");
    target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", ImageView.class);
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvActivityTitle'", TextView.class);
    // The description names only the method, because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.btn_complaint, "method 'onViewClicked'");
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_comment, "method 'onViewClicked'");
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
    // The whole rl_info view is clickable and routed to onViewClicked, alongside the avatar and
    // back button.
    view = Utils.findRequiredView(source, R.id.rl_info, "method 'onViewClicked'");
    view2131296982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
    // iv_share and tv_share both reach onDetailBottomClicked, but only tv_share is also kept in an
    // activity field.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onDetailBottomClicked'");
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onDetailBottomClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManoeuvreDetailActivity target = this.target;
    // A second call fails loudly rather than doing nothing, since every view reference below has
    // already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so this binding counts as used even if a later step
    // throws.
    this.target = null;

    // After this, the activity's view fields are null, so any later callback that reads them, such
    // as one from a finished network call, must check for null.
    target.ivBanner = null;
    target.btnBack = null;
    target.vStatueBar = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvCAStatus = null;
    target.tvInfo = null;
    target.btnFollow = null;
    target.tvContent = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvLocation = null;
    target.tvShareReward = null;
    target.radioGroup = null;
    target.tvActivityContent = null;
    target.tvComplaint = null;
    target.lvEnroll = null;
    target.btnEnroll = null;
    target.btnEarn = null;
    target.refreshLayout = null;
    target.llDetail = null;
    target.ivLike = null;
    target.tvLike = null;
    target.tvSee = null;
    target.tvShare = null;
    target.ivCollection = null;
    target.tvCollection = null;
    target.btnCollect = null;
    target.llPic = null;
    target.tvActivityTitle = null;

    // Removing each listener drops the anonymous class that holds the activity, so a view that
    // outlives this binding can no longer call a handler or keep the activity reachable.
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131297230.setOnClickListener(null);
    view2131297230 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
    view2131297299.setOnClickListener(null);
    view2131297299 = null;
    view2131297383.setOnClickListener(null);
    view2131297383 = null;
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131297226.setOnClickListener(null);
    view2131297226 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
