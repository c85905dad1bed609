/*
 * Binds MerchantDetailActivity's views (the fields it marks with @BindView) and its click handlers to its layout.
 * Written by hand like the project's other _ViewBinding classes.
 */
package com.symelix.redenvelopes.bizz.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.Banner;

/**
 * Each lookup uses a findRequired helper. So if the layout lacks one of these ids, or has a view
 * of another class there, the constructor throws with the quoted field or method name; a field is
 * never left null.
 */
public class MerchantDetailActivity_ViewBinding implements Unbinder {
  private MerchantDetailActivity target;

  /**
   * One reference for each view that gets a click listener, twelve in all. They are kept only so
   * unbind can remove those listeners.
   */
  private View viewbtnBack;
  private View viewivAvatar;
  private View viewtvDistance;
  private View viewbtnShare;
  private View viewbtnComplaint;
  private View viewbtnCall;
  private View viewbtnChat;
  private View viewbtnNavi;
  private View viewtvCommentNum;
  private View viewmask;
  private View viewivCart;
  private View viewbtnSettlement;

  /**
   * Uses the window's decor view as the source. The views are there only after the activity has
   * set its content view; otherwise the first required lookup throws.
   */
  @UiThread
  public MerchantDetailActivity_ViewBinding(MerchantDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable view is found as a plain View, cast to its field type where it has a field,
   * stored for unbind, and given a listener. Every listener calls the same onViewClicked(View)
   * with the tapped view, so the activity tells them apart by id.
   */
  @UiThread
  public MerchantDetailActivity_ViewBinding(final MerchantDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    viewbtnBack = view;
    // Debouncing drops a second tap that follows too quickly, so one tap cannot, for example,
    // start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    // vStatueBar and titleMask are typed only as View, so only their presence is checked.
    target.vStatueBar = Utils.findRequiredViewAsType(source, R.id.v_statue_bar, "field 'vStatueBar'", View.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // banner uses the project's own Banner widget; a view of another class under this id fails the
    // type check.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    viewivAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCaStatus = Utils.findRequiredViewAsType(source, R.id.tv_ca_status, "field 'tvCaStatus'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum' and method 'onViewClicked'");
    target.tvCommentNum = Utils.castView(view, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    viewtvCommentNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tvDistance' and method 'onViewClicked'");
    target.tvDistance = Utils.castView(view, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    viewtvDistance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleMask = Utils.findRequiredViewAsType(source, R.id.title_mask, "field 'titleMask'", View.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.rvCart = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'rvCart'", RecyclerView.class);
    // The mask view is clickable too, and its taps go to the same onViewClicked as the buttons.
    view = Utils.findRequiredView(source, R.id.mask, "field 'mask' and method 'onViewClicked'");
    target.mask = Utils.castView(view, R.id.mask, "field 'mask'", View.class);
    viewmask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_price_total, "field 'tvPriceTotal'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvRedBeanReturn = Utils.findRequiredViewAsType(source, R.id.tv_red_bean_return, "field 'tvRedBeanReturn'", TextView.class);
    target.tvCartGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_goods_num, "field 'tvCartGoodsNum'", TextView.class);
    // btnFollow is bound only as a field; this binding attaches no listener to it.
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow'", CheckBox.class);
    // These seven views have no field in the activity. They are looked up only to attach the
    // shared click handler, and that is why the message names just the method.
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    viewbtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complaint, "method 'onViewClicked'");
    viewbtnComplaint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call, "method 'onViewClicked'");
    viewbtnCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat, "method 'onViewClicked'");
    viewbtnChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_navi, "method 'onViewClicked'");
    viewbtnNavi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cart, "method 'onViewClicked'");
    viewivCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_settlement, "method 'onViewClicked'");
    viewbtnSettlement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every bound field, and removes and drops every click listener, in that order.
   */
  @Override
  @CallSuper
  public void unbind() {
    MerchantDetailActivity target = this.target;
    // A second unbind, or one after the target has been cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches any later call.
    this.target = null;

    // Dropping these references lets the activity stop holding views after its layout is torn
    // down.
    target.btnBack = null;
    target.toolBar = null;
    target.vStatueBar = null;
    target.tvTitle = null;
    target.banner = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvCaStatus = null;
    target.ratingBar = null;
    target.tvScore = null;
    target.tvCommentNum = null;
    target.viewPager = null;
    target.tvDistance = null;
    target.titleMask = null;
    target.appBarLayout = null;
    target.tabLayout = null;
    target.rvCart = null;
    target.mask = null;
    target.rlBottom = null;
    target.tvPriceTotal = null;
    target.tvDiscount = null;
    target.tvRedBeanReturn = null;
    target.tvCartGoodsNum = null;
    target.btnFollow = null;

    // Each listener is removed before its view reference is dropped, so a late tap cannot reach
    // the activity once its fields are null.
    viewbtnBack.setOnClickListener(null);
    viewbtnBack = null;
    viewivAvatar.setOnClickListener(null);
    viewivAvatar = null;
    viewtvDistance.setOnClickListener(null);
    viewtvDistance = null;
    viewbtnShare.setOnClickListener(null);
    viewbtnShare = null;
    viewbtnComplaint.setOnClickListener(null);
    viewbtnComplaint = null;
    viewbtnCall.setOnClickListener(null);
    viewbtnCall = null;
    viewbtnChat.setOnClickListener(null);
    viewbtnChat = null;
    viewbtnNavi.setOnClickListener(null);
    viewbtnNavi = null;
    viewtvCommentNum.setOnClickListener(null);
    viewtvCommentNum = null;
    viewmask.setOnClickListener(null);
    viewmask = null;
    viewivCart.setOnClickListener(null);
    viewivCart = null;
    viewbtnSettlement.setOnClickListener(null);
    viewbtnSettlement = null;
  }
}
