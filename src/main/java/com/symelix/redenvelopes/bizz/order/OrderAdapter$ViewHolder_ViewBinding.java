/*
 * Fills the sixteen fields of one order card's OrderAdapter.ViewHolder (avatar, shop name, time,
 * nested product list, total, ten action buttons and the merchant-info row) with views looked up
 * by id in the card's root view, and clears them on unbind. Binding happens once, when the holder
 * is built; the adapter later only toggles and labels these same views. unbind can run once per
 * binding object.
 */
package com.symelix.redenvelopes.bizz.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.NoScrollListView;

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private OrderAdapter.ViewHolder target;

  @UiThread
  public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The view under this id must be a NoScrollListView, or the lookup fails at once rather than
    // at first use.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", NoScrollListView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // Every button is typed as TextView, so any TextView subclass in the layout passes the type
    // check.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    target.btnRefund = Utils.findRequiredViewAsType(source, R.id.btn_refund, "field 'btnRefund'", TextView.class);
    target.btnViewCode = Utils.findRequiredViewAsType(source, R.id.btn_view_code, "field 'btnViewCode'", TextView.class);
    target.btnLogistic = Utils.findRequiredViewAsType(source, R.id.btn_logistic, "field 'btnLogistic'", TextView.class);
    target.btnAssess = Utils.findRequiredViewAsType(source, R.id.btn_assess, "field 'btnAssess'", TextView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", TextView.class);
    target.btnNavigate = Utils.findRequiredViewAsType(source, R.id.btn_navigate, "field 'btnNavigate'", TextView.class);
    target.btnReceived = Utils.findRequiredViewAsType(source, R.id.btn_received, "field 'btnReceived'", TextView.class);
    target.btnBuyMore = Utils.findRequiredViewAsType(source, R.id.btn_buy_more, "field 'btnBuyMore'", TextView.class);
    target.btnDetail = Utils.findRequiredViewAsType(source, R.id.btn_detail, "field 'btnDetail'", TextView.class);
    target.llMerchantInfo = Utils.findRequiredViewAsType(source, R.id.ll_merchant_info, "field 'llMerchantInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.ViewHolder target = this.target;
    // Clearing target first turns any repeated unbind into an exception instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the card's views be collected even if the holder object stays
    // referenced.
    target.ivAvatar = null;
    target.tvShopName = null;
    target.tvTime = null;
    target.listView = null;
    target.tvTotal = null;
    target.btnCancel = null;
    target.btnRefund = null;
    target.btnViewCode = null;
    target.btnLogistic = null;
    target.btnAssess = null;
    target.btnPay = null;
    target.btnNavigate = null;
    target.btnReceived = null;
    target.btnBuyMore = null;
    target.btnDetail = null;
    target.llMerchantInfo = null;
  }
}
