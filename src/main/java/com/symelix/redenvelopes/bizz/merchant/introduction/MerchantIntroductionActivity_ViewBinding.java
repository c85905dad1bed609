/*
 * Connects MerchantIntroductionActivity to its layout. The constructor looks up each annotated
 * view by id in the source view, assigns it to the activity's field, and gives seven clickable
 * views a listener that forwards to onViewClicked. It keeps references to those clickable views so
 * that unbind can detach their listeners and null every field. After unbind, the activity's view
 * fields stay null until they are bound again.
 */
package com.symelix.redenvelopes.bizz.merchant.introduction;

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
import com.symelix.redenvelopes.widget.NoScrollGridView;

public class MerchantIntroductionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private MerchantIntroductionActivity target;

  /**
   * Each of these fields holds one clickable view only so that unbind can remove its listener;
   * nothing else reads them.
   */
  private View view2131296681;

  private View view2131296411;

  private View view2131296345;

  private View view2131296349;

  private View view2131296456;

  private View view2131296791;

  private View view2131296792;

  @UiThread
  public MerchantIntroductionActivity_ViewBinding(MerchantIntroductionActivity target) {
    // Binding an activity uses its window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantIntroductionActivity_ViewBinding(final MerchantIntroductionActivity target,
      View source) {
    this.target = target;

    View view;
    // Butterknife's findRequiredViewAsType throws, naming the field, when the id is missing or the
    // view has the wrong type, so a layout mismatch shows up at bind time rather than as a later
    // null.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field \'headBar\'", HeaderBar.class);
    // iv_bg is both a field and a click target, so it is found once as a plain View, cast for the
    // field, and stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_bg, "field \'ivBg\' and method \'onViewClicked\'");
    target.ivBg = Utils.castView(view, R.id.iv_bg, "field \'ivBg\'", ImageView.class);
    view2131296681 = view;
    // DebouncingOnClickListener forwards a click to doClick but ignores clicks that follow one
    // another too closely, so a double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field \'btnFollow\'", CheckBox.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field \'tvName\'", TextView.class);
    target.tvCa = Utils.findRequiredViewAsType(source, R.id.tv_ca, "field \'tvCa\'", TextView.class);
    target.tvMoment = Utils.findRequiredViewAsType(source, R.id.tv_moment, "field \'tvMoment\'", TextView.class);
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field \'tvProduct\'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field \'tvComment\'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field \'tvFans\'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field \'tvShopName\'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field \'tvShopAddress\'", TextView.class);
    target.tvShopTel = Utils.findRequiredViewAsType(source, R.id.tv_shop_tel, "field \'tvShopTel\'", TextView.class);
    target.tvShopIntro = Utils.findRequiredViewAsType(source, R.id.tv_shop_intro, "field \'tvShopIntro\'", TextView.class);
    target.gvShopPic = Utils.findRequiredViewAsType(source, R.id.gv_shop_pic, "field \'gvShopPic\'", NoScrollGridView.class);
    target.tvShopDeposit = Utils.findRequiredViewAsType(source, R.id.tv_shop_deposit, "field \'tvShopDeposit\'", TextView.class);
    target.tvShopScore = Utils.findRequiredViewAsType(source, R.id.tv_shop_score, "field \'tvShopScore\'", TextView.class);
    target.tvBizzHours = Utils.findRequiredViewAsType(source, R.id.tv_bizz_hours, "field \'tvBizzHours\'", TextView.class);
    target.tvDeliveryInfo = Utils.findRequiredViewAsType(source, R.id.tv_delivery_info, "field \'tvDeliveryInfo\'", TextView.class);
    target.tvPreservationInfo = Utils.findRequiredViewAsType(source, R.id.tv_preservation_info, "field \'tvPreservationInfo\'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field \'llBottom\'", LinearLayout.class);
    target.tvBgHint = Utils.findRequiredViewAsType(source, R.id.tv_bg_hint, "field \'tvBgHint\'", TextView.class);
    // The remaining six views are only click targets with no field in the activity. All of them
    // route to the same onViewClicked, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.btn_navi, "method \'onViewClicked\'");
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call, "method \'onViewClicked\'");
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat, "method \'onViewClicked\'");
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shop, "method \'onViewClicked\'");
    view2131296456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dis_1, "method \'onViewClicked\'");
    view2131296791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dis_2, "method \'onViewClicked\'");
    view2131296792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantIntroductionActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeated call fails the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to its views; the activity must not use
    // these views afterwards.
    target.headBar = null;
    target.ivBg = null;
    target.btnFollow = null;
    target.tvName = null;
    target.tvCa = null;
    target.tvMoment = null;
    target.tvProduct = null;
    target.tvComment = null;
    target.tvFans = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.tvShopTel = null;
    target.tvShopIntro = null;
    target.gvShopPic = null;
    target.tvShopDeposit = null;
    target.tvShopScore = null;
    target.tvBizzHours = null;
    target.tvDeliveryInfo = null;
    target.tvPreservationInfo = null;
    target.llBottom = null;
    target.tvBgHint = null;

    // Removes each listener before dropping the reference, so the views no longer hold listeners
    // that point back to the activity.
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
    view2131296792.setOnClickListener(null);
    view2131296792 = null;
  }
}
