/*
 * Binds an AdvDetailActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields. It attaches a listener to twelve of those views, and every
 * one of them forwards its click to the activity's single onViewClicked method. unbind reverses
 * this by nulling the activity's fields and detaching the listeners, and it may run only once per
 * binding. The private View fields keep the clickable views so unbind can reach them, including
 * the menu icon, which has no field on the activity.
 */
package com.symelix.redenvelopes.bizz.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

public class AdvDetailActivity_ViewBinding implements Unbinder {
  private AdvDetailActivity target;

  /**
   * Each of the twelve View fields below holds one clickable view from the constructor until
   * unbind, so that unbind can remove its listener; each one pairs with exactly one lookup in the
   * constructor.
   */
  private View view2131296677;

  private View view2131296688;

  private View view2131297226;

  private View view2131296728;

  private View view2131297383;

  private View view2131296706;

  private View view2131297299;

  private View view2131297230;

  private View view2131296349;

  private View view2131296443;

  private View view2131296373;

  private View view2131296712;

  @UiThread
  public AdvDetailActivity_ViewBinding(AdvDetailActivity target) {
    // Uses the window's decor view as the lookup root, so ids are resolved across the whole
    // activity window; the activity's content view must already be set, or the required lookups
    // below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvDetailActivity_ViewBinding(final AdvDetailActivity target, View source) {
    // Kept so unbind can reach the activity; once unbind sets it to null, the binding counts as
    // cleared.
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws an IllegalStateException naming the quoted field when
    // the id is absent from source, and the cast variants also throw when the view has another
    // class, so a layout that drops or retypes any of these views fails here instead of leaving a
    // null field.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    // For clickable views the raw View is fetched first. The same instance is then cast into the
    // activity field, kept in a private field for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    view2131296677 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // handled the first one, so a quick double tap reaches onViewClicked once; clickedView lets
    // the activity tell which of the twelve views fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The anonymous listener captures target, so each clickable view holds a reference to the
        // activity until unbind removes the listener.
        target.onViewClicked(clickedView);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTransType = Utils.findRequiredViewAsType(source, R.id.tv_trans_type, "field 'tvTransType'", TextView.class);
    target.tvPostage = Utils.findRequiredViewAsType(source, R.id.tv_postage, "field 'tvPostage'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_pro, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onViewClicked'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    view2131296688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
    target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    view2131297226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    view2131297383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ivSee and tvSee are looked up and cast but get no listener, so taps on them never reach
    // onViewClicked.
    target.ivSee = Utils.findRequiredViewAsType(source, R.id.iv_see, "field 'ivSee'", ImageView.class);
    target.tvSee = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tvSee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onViewClicked'");
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onViewClicked'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    view2131297299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complaint, "field 'tvComplaint' and method 'onViewClicked'");
    target.tvComplaint = Utils.castView(view, R.id.tv_complaint, "field 'tvComplaint'", TextView.class);
    view2131297230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat, "field 'btnChat' and method 'onViewClicked'");
    target.btnChat = Utils.castView(view, R.id.btn_chat, "field 'btnChat'", TextView.class);
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // llPic and llTransType are bound only as containers, with no listener.
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    target.llTransType = Utils.findRequiredViewAsType(source, R.id.ll_trans_type, "field 'llTransType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_see_more, "field 'btnSeeMore' and method 'onViewClicked'");
    target.btnSeeMore = Utils.castView(view, R.id.btn_see_more, "field 'btnSeeMore'", TextView.class);
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // btnFollow is bound as a CheckBox with no listener here, so its taps do not go through
    // onViewClicked.
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_earn, "field 'btnEarn' and method 'onViewClicked'");
    target.btnEarn = Utils.castView(view, R.id.btn_earn, "field 'btnEarn'", TextView.class);
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The menu icon has no field on the activity; only its listener is bound, and the private
    // field is its only reference for unbind.
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onViewClicked'");
    view2131296712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before clearing the field makes a second unbind throw instead of
    // touching views that were already released.
    AdvDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the activity no longer points at views of its
    // layout; any field added to the constructor must be cleared here too.
    target.headBar = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.tvTransType = null;
    target.tvPostage = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.ivCollection = null;
    target.tvCollection = null;
    target.ivShare = null;
    target.tvShare = null;
    target.ivSee = null;
    target.tvSee = null;
    target.ivLike = null;
    target.tvLike = null;
    target.tvComplaint = null;
    target.btnChat = null;
    target.llPic = null;
    target.llTransType = null;
    target.btnSeeMore = null;
    target.btnFollow = null;
    target.btnEarn = null;

    // Removing each listener drops the view's captured reference to the activity; all twelve
    // fields are non-null here, because the constructor either set every one of them or threw.
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131297226.setOnClickListener(null);
    view2131297226 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131297383.setOnClickListener(null);
    view2131297383 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
    view2131297299.setOnClickListener(null);
    view2131297299 = null;
    view2131297230.setOnClickListener(null);
    view2131297230 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296712.setOnClickListener(null);
    view2131296712 = null;
  }
}
