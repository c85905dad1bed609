/*
 * Connects EnvelopDetailActivity's @BindView fields and its onViewClicked handler to views found
 * in the activity's window. The constructor looks up each ID, requires that the view exists and
 * has the expected type, and stores it in the matching target field. For the seven clickable IDs
 * it also installs a listener that forwards to onViewClicked, and it keeps those seven views so
 * unbind can detach the listeners again. unbind clears the target reference, nulls every bound
 * field and removes the listeners, and it may be called only once.
 */
package com.symelix.redenvelopes.bizz.envelopes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.SnatchTopView;

public class EnvelopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private EnvelopDetailActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; the title share, menu and
   * share views have no field in the activity.
   */
  private View btnBackView;
  private View ivAvatarView;
  private View llDetailView;
  private View btnChatView;
  private View btnShareTitleView;
  private View ivMenuView;
  private View btnShareView;

  @UiThread
  public EnvelopDetailActivity_ViewBinding(EnvelopDetailActivity target) {
    // Uses the window's decor view as the lookup root, so every ID must exist in the activity's
    // view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnvelopDetailActivity_ViewBinding(final EnvelopDetailActivity target, View source) {
    this.target = target;

    // A missing view or a wrong type makes the required-lookup helpers throw here, at bind time,
    // instead of at first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    View view;
    // Views that are both fields and click targets are found once, cast separately, and then given
    // a listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession and passes the rest,
    // with the clicked view, to onViewClicked, which switches on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.snatchTopView = Utils.findRequiredViewAsType(source, R.id.snatchTop_View, "field 'snatchTopView'", SnatchTopView.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTransType = Utils.findRequiredViewAsType(source, R.id.tv_trans_type, "field 'tvTransType'", TextView.class);
    target.tvPostage = Utils.findRequiredViewAsType(source, R.id.tv_postage, "field 'tvPostage'", TextView.class);
    target.tvTitlePro = Utils.findRequiredViewAsType(source, R.id.tv_title_pro, "field 'tvTitlePro'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_detail, "field 'llDetail' and method 'onViewClicked'");
    target.llDetail = Utils.castView(view, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    llDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat, "field 'btnChat' and method 'onViewClicked'");
    target.btnChat = Utils.castView(view, R.id.btn_chat, "field 'btnChat'", TextView.class);
    btnChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPriceInfo = Utils.findRequiredViewAsType(source, R.id.ll_price_info, "field 'llPriceInfo'", LinearLayout.class);
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow'", CheckBox.class);
    target.btnSeeMore = Utils.findRequiredViewAsType(source, R.id.btn_see_more, "field 'btnSeeMore'", TextView.class);
    target.vpPic = Utils.findRequiredViewAsType(source, R.id.vp_pic, "field 'vpPic'", ViewPager.class);
    // These three IDs need only a listener, since the activity declares no field for them.
    view = Utils.findRequiredView(source, R.id.btn_share_title, "method 'onViewClicked'");
    btnShareTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onViewClicked'");
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    btnShareView = view;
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
    EnvelopDetailActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvTitle = null;
    target.tvCountDown = null;
    target.btnBack = null;
    target.snatchTopView = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.tvTransType = null;
    target.tvPostage = null;
    target.tvTitlePro = null;
    target.tvDescription = null;
    target.llDetail = null;
    target.btnChat = null;
    target.llPriceInfo = null;
    target.btnFollow = null;
    target.btnSeeMore = null;
    target.vpPic = null;

    // Removing the listeners stops the views from holding callbacks into the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    llDetailView.setOnClickListener(null);
    llDetailView = null;
    btnChatView.setOnClickListener(null);
    btnChatView = null;
    btnShareTitleView.setOnClickListener(null);
    btnShareTitleView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
