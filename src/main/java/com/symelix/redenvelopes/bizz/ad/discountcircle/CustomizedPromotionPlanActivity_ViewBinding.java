/*
 * Binds CustomizedPromotionPlanActivity's annotated fields and click handler to views in its
 * layout, and can undo that binding. The constructor looks up each view by id and assigns it to
 * the activity's field. The three buttons all route into onViewClicked, which tells them apart by
 * id. unbind reverses all of this and may run only once.
 */
package com.symelix.redenvelopes.bizz.ad.discountcircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

public class CustomizedPromotionPlanActivity_ViewBinding implements Unbinder {
  private CustomizedPromotionPlanActivity target;

  private View btnSubView;

  private View btnPlusView;

  private View btnSubmitView;

  @UiThread
  public CustomizedPromotionPlanActivity_ViewBinding(CustomizedPromotionPlanActivity target) {
    // The window's decor view is the search root, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomizedPromotionPlanActivity_ViewBinding(final CustomizedPromotionPlanActivity target,
      View source) {
    this.target = target;

    View view;
    // When an id is missing or has another view type, findRequiredViewAsType throws an exception
    // naming the field instead of leaving it null.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.etPlanMoney = Utils.findRequiredViewAsType(source, R.id.et_plan_money, "field 'etPlanMoney'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sub, "method 'onViewClicked'");
    btnSubView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives right after another, so a
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_plus, "method 'onViewClicked'");
    btnPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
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
    CustomizedPromotionPlanActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.etPlanMoney = null;
    target.etPrice = null;
    target.tvHint = null;

    // Removing the listeners stops the button views from keeping the activity reachable through
    // target.
    btnSubView.setOnClickListener(null);
    btnSubView = null;
    btnPlusView.setOnClickListener(null);
    btnPlusView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
