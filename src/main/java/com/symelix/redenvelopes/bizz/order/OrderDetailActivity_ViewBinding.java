/*
 * Binds OrderDetailActivity's views (the fields it marks with @BindView) and its click handlers to its layout.
 * Written by hand like the project's other _ViewBinding classes.
 */
package com.symelix.redenvelopes.bizz.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.symelix.redenvelopes.widget.NoScrollListView;

/**
 * Holds the bound activity and every view that was given a click listener, so that unbind can
 * clear both; an instance binds once in its constructor and can be unbound once.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private OrderDetailActivity target;

  /**
   * Each of these fields keeps a view that got a click listener, including the copy-order-number
   * and merchant-info views that have no activity field, so unbind can still reach them to remove
   * their listeners.
   */
  private View viewbtnPay;
  private View viewbtnCancel;
  private View viewbtnCopyOrderNumber;
  private View viewllMerchantInfo;
  private View viewbtnBuyMore;
  private View viewbtnViewCode;
  private View viewbtnAssess;
  private View viewbtnNavigate;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required: a missing id or a view of the wrong type makes construction
    // throw an IllegalStateException, and the quoted field description passed in is used in that
    // message.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.vDividerTop = Utils.findRequiredViewAsType(source, R.id.v_divider_top, "field 'vDividerTop'", View.class);
    target.tvLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.tv_logistics_info, "field 'tvLogisticsInfo'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", NoScrollListView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.llButtonBar = Utils.findRequiredViewAsType(source, R.id.ll_button_bar, "field 'llButtonBar'", LinearLayout.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvProductMoney = Utils.findRequiredViewAsType(source, R.id.tv_product_money, "field 'tvProductMoney'", TextView.class);
    target.tvPostage = Utils.findRequiredViewAsType(source, R.id.tv_postage, "field 'tvPostage'", TextView.class);
    // A view that is both a field and a click target is found once, cast to fill the field, kept
    // in its own field for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    viewbtnPay = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not call
    // onViewClicked twice. Every click target shares that one handler, which tells the buttons
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_more, "field 'btnBuyMore' and method 'onViewClicked'");
    target.btnBuyMore = Utils.castView(view, R.id.btn_buy_more, "field 'btnBuyMore'", TextView.class);
    viewbtnBuyMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    viewbtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_view_code, "field 'btnViewCode' and method 'onViewClicked'");
    target.btnViewCode = Utils.castView(view, R.id.btn_view_code, "field 'btnViewCode'", TextView.class);
    viewbtnViewCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_assess, "field 'btnAssess' and method 'onViewClicked'");
    target.btnAssess = Utils.castView(view, R.id.btn_assess, "field 'btnAssess'", TextView.class);
    viewbtnAssess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvPayTime is a plain field lookup placed between the click targets; the order of these
    // lookups does not change the result.
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_navigate, "field 'btnNavigate' and method 'onViewClicked'");
    target.btnNavigate = Utils.castView(view, R.id.btn_navigate, "field 'btnNavigate'", TextView.class);
    viewbtnNavigate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Copy order number and merchant info are only click targets. No activity field is set for
    // them, so the activity reaches them only through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_copy_order_number, "method 'onViewClicked'");
    viewbtnCopyOrderNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_merchant_info, "method 'onViewClicked'");
    viewllMerchantInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a second call hits the
    // null check and throws instead of working on an activity that was already released.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views.
    target.headBar = null;
    target.vDividerTop = null;
    target.tvLogisticsInfo = null;
    target.ivAvatar = null;
    target.tvShopName = null;
    target.listView = null;
    target.tvNamePhone = null;
    target.tvAddress = null;
    target.tvPayMethod = null;
    target.tvDiscount = null;
    target.tvOrderNumber = null;
    target.tvOrderTime = null;
    target.tvTotalMoney = null;
    target.llButtonBar = null;
    target.llAddress = null;
    target.tvProductMoney = null;
    target.tvPostage = null;
    target.btnPay = null;
    target.btnBuyMore = null;
    target.btnCancel = null;
    target.btnViewCode = null;
    target.btnAssess = null;
    target.tvPayTime = null;
    target.btnNavigate = null;

    // Each listener captures target, so leaving it in place would keep the activity reachable from
    // the view tree; removing it and nulling the stored view breaks both links.
    viewbtnPay.setOnClickListener(null);
    viewbtnPay = null;
    viewbtnCancel.setOnClickListener(null);
    viewbtnCancel = null;
    viewbtnCopyOrderNumber.setOnClickListener(null);
    viewbtnCopyOrderNumber = null;
    viewllMerchantInfo.setOnClickListener(null);
    viewllMerchantInfo = null;
    viewbtnBuyMore.setOnClickListener(null);
    viewbtnBuyMore = null;
    viewbtnViewCode.setOnClickListener(null);
    viewbtnViewCode = null;
    viewbtnAssess.setOnClickListener(null);
    viewbtnAssess = null;
    viewbtnNavigate.setOnClickListener(null);
    viewbtnNavigate = null;
  }
}
