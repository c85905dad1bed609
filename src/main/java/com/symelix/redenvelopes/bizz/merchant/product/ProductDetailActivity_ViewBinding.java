/*
 * Binds ProductDetailActivity's views (the fields it marks with @BindView) and its click handlers to its layout.
 * Written by hand like the project's other _ViewBinding classes.
 */
package com.symelix.redenvelopes.bizz.merchant.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.Banner;

/**
 * Connects ProductDetailActivity's fields and click handling to the views of its layout; the
 * constructor fills the fields and listeners, and unbind undoes all of it in one call, after which
 * the object is spent.
 */
public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which clears it first so a second call is detected.
   */
  private ProductDetailActivity target;

  /**
   * Each view with a click listener is kept here, whether or not the activity has a field for it,
   * so unbind can remove the listener even after the activity's fields are cleared.
   */
  private View viewbtnCollect;
  private View viewbtnShare;
  private View viewbtnBack;
  private View viewtvCommentNum;
  private View viewbtnBuy;
  private View viewtvDistance;
  private View viewivAvatar;
  private View viewbtnCall;
  private View viewbtnChat;
  private View viewbtnSettlement;
  private View viewmask;
  private View viewivCart;

  /**
   * Searches the whole window: the decor view is the root of everything the activity has set as
   * its content.
   */
  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is absent or a view has the wrong type, Utils throws with
   * the quoted description, which names the field or method that needed it.
   */
  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view: looked up, cast into a field where one exists,
    // stored, then given its listener.
    View view;
    // findRequiredView is used instead of findRequiredViewAsType because the same view also needs
    // the listener, so the plain View is kept before the cast.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    viewbtnBack = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has re-enabled
    // clicking after a handled one, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here calls the same onViewClicked with the clicked view, so any
        // distinction between them has to be made from p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onViewClicked'");
    target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", ImageView.class);
    viewbtnCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields with no click handling are looked up and cast in one step.
    target.tvReturnTitle = Utils.findRequiredViewAsType(source, R.id.tv_return_title, "field 'tvReturnTitle'", TextView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
    target.tvRedBeanReturn = Utils.findRequiredViewAsType(source, R.id.tv_red_bean_return, "field 'tvRedBeanReturn'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'tvProductDesc'", TextView.class);
    target.tvProductNotice = Utils.findRequiredViewAsType(source, R.id.tv_product_notice, "field 'tvProductNotice'", TextView.class);
    // tvDistance is clickable as well as a field, so it follows the same keep-then-cast steps as
    // btnBack and btnCollect.
    view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tvDistance' and method 'onViewClicked'");
    target.tvDistance = Utils.castView(view, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    viewtvDistance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCaStatus = Utils.findRequiredViewAsType(source, R.id.tv_ca_status, "field 'tvCaStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    viewivAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // btnBuy is cast to TextView, so the view with this id in the layout must be a TextView or a
    // subclass of it.
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", TextView.class);
    viewbtnBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    // btnFollow is bound as a CheckBox with no listener from this class.
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow'", CheckBox.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.titleMask = Utils.findRequiredViewAsType(source, R.id.title_mask, "field 'titleMask'", View.class);
    target.vStatueBar = Utils.findRequiredViewAsType(source, R.id.v_statue_bar, "field 'vStatueBar'", View.class);
    target.rvCart = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'rvCart'", RecyclerView.class);
    // mask is both a field and clickable, so it goes through the same steps as the buttons above.
    view = Utils.findRequiredView(source, R.id.mask, "field 'mask' and method 'onViewClicked'");
    target.mask = Utils.castView(view, R.id.mask, "field 'mask'", View.class);
    viewmask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCartGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_goods_num, "field 'tvCartGoodsNum'", TextView.class);
    target.rlBottomCart = Utils.findRequiredViewAsType(source, R.id.rl_bottom_cart, "field 'rlBottomCart'", RelativeLayout.class);
    target.llBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'llBottomBar'", LinearLayout.class);
    target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_price_total, "field 'tvPriceTotal'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    // From here on, the views have no field in the activity: only the listener is attached, and
    // the kept reference is the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    viewbtnShare = view;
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
    view = Utils.findRequiredView(source, R.id.btn_settlement, "method 'onViewClicked'");
    viewbtnSettlement = view;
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
  }

  /**
   * Must run once, on the UI thread; a second call throws IllegalStateException because target is
   * already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later or repeated unbind fail at once.
    this.target = null;

    // Nulling the activity's view fields lets the views be reclaimed while the activity object
    // lives on; reading any of them afterwards yields null.
    target.btnBack = null;
    target.btnCollect = null;
    target.tvReturnTitle = null;
    target.tvReturn = null;
    target.tvRedBeanReturn = null;
    target.tvProductName = null;
    target.tvProductDesc = null;
    target.tvProductNotice = null;
    target.tvDistance = null;
    target.tvName = null;
    target.tvCaStatus = null;
    target.ivAvatar = null;
    target.tvScore = null;
    target.tvCommentNum = null;
    target.tvPrice = null;
    target.btnBuy = null;
    target.ratingBar = null;
    target.btnFollow = null;
    target.banner = null;
    target.appBarLayout = null;
    target.tvTitle = null;
    target.toolBar = null;
    target.titleMask = null;
    target.vStatueBar = null;
    target.rvCart = null;
    target.mask = null;
    target.tvCartGoodsNum = null;
    target.rlBottomCart = null;
    target.llBottomBar = null;
    target.tvPriceTotal = null;
    target.tvDiscount = null;

    // Each listener holds the final target, so removing it breaks the link from the views back to
    // the activity; the kept view references are then dropped too.
    viewbtnCollect.setOnClickListener(null);
    viewbtnCollect = null;
    viewbtnShare.setOnClickListener(null);
    viewbtnShare = null;
    viewbtnBack.setOnClickListener(null);
    viewbtnBack = null;
    viewtvCommentNum.setOnClickListener(null);
    viewtvCommentNum = null;
    viewbtnBuy.setOnClickListener(null);
    viewbtnBuy = null;
    viewtvDistance.setOnClickListener(null);
    viewtvDistance = null;
    viewivAvatar.setOnClickListener(null);
    viewivAvatar = null;
    viewbtnCall.setOnClickListener(null);
    viewbtnCall = null;
    viewbtnChat.setOnClickListener(null);
    viewbtnChat = null;
    viewbtnSettlement.setOnClickListener(null);
    viewbtnSettlement = null;
    viewmask.setOnClickListener(null);
    viewmask = null;
    viewivCart.setOnClickListener(null);
    viewivCart = null;
  }
}
