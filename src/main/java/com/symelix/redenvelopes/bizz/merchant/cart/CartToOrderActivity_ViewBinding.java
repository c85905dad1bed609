/*
 * Connects CartToOrderActivity's annotated fields and click handler to the views in its layout,
 * and disconnects them again. The constructor looks up each id under the given root, casting where
 * a typed field is needed. It installs a debouncing listener on the four clickable views that
 * forwards to onViewClicked. References to those four views are kept so unbind can remove their
 * listeners after nulling every field.
 */
package com.symelix.redenvelopes.bizz.merchant.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.symelix.redenvelopes.widget.NoScrollListView;

public class CartToOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private CartToOrderActivity target;

  /**
   * Kept only so unbind can detach the click listener; btn_commit and ll_merchant have no activity
   * field, so these fields are the only references to them here.
   */
  private View rlAddressView;

  private View btnChooseAddressView;

  private View btnCommitView;

  private View llMerchantView;

  @UiThread
  public CartToOrderActivity_ViewBinding(CartToOrderActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartToOrderActivity_ViewBinding(final CartToOrderActivity target, View source) {
    this.target = target;

    View view;
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tagDefault = Utils.findRequiredViewAsType(source, R.id.tag_default, "field 'tagDefault'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The message names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // reset, then forwards the click to the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choose_address, "field 'btnChooseAddress' and method 'onViewClicked'");
    target.btnChooseAddress = Utils.castView(view, R.id.btn_choose_address, "field 'btnChooseAddress'", TextView.class);
    btnChooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", NoScrollListView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvTotalPayable = Utils.findRequiredViewAsType(source, R.id.tv_total_payable, "field 'tvTotalPayable'", TextView.class);
    target.ivMerchantAvatar = Utils.findRequiredViewAsType(source, R.id.iv_merchant_avatar, "field 'ivMerchantAvatar'", ImageView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.tvExpressStatus = Utils.findRequiredViewAsType(source, R.id.tv_express_status, "field 'tvExpressStatus'", TextView.class);
    target.tvProductTotal = Utils.findRequiredViewAsType(source, R.id.tv_product_total, "field 'tvProductTotal'", TextView.class);
    target.tvPostage = Utils.findRequiredViewAsType(source, R.id.tv_postage, "field 'tvPostage'", TextView.class);
    // Bound as a plain View because the activity only changes its visibility.
    target.vDividerTop = Utils.findRequiredView(source, R.id.v_divider_top, "field 'vDividerTop'");
    // Method-only binding: the commit button needs a listener but no field.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_merchant, "method 'onViewClicked'");
    llMerchantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartToOrderActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later call sees the released state.
    this.target = null;

    target.headBar = null;
    target.tvNamePhone = null;
    target.tagDefault = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.btnChooseAddress = null;
    target.listView = null;
    target.tvDiscount = null;
    target.tvCoupon = null;
    target.tvTotalPayable = null;
    target.ivMerchantAvatar = null;
    target.tvMerchantName = null;
    target.tvExpressStatus = null;
    target.tvProductTotal = null;
    target.tvPostage = null;
    target.vDividerTop = null;

    // Listeners are removed so the views no longer hold handlers that reference the activity.
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    btnChooseAddressView.setOnClickListener(null);
    btnChooseAddressView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    llMerchantView.setOnClickListener(null);
    llMerchantView = null;
  }
}
