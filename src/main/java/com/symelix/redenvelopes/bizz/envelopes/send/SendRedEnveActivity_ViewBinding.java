/*
 * Connects SendRedEnveActivity's annotated fields to views found by ID, and routes taps on the
 * type label, location row, ad row and confirm button to onViewClicked. Each clickable view is
 * kept in a field so unbind can remove its listener later. ButterKnife.bind in the activity's
 * onCreate creates this object. unbind undoes every assignment, so the activity must not touch the
 * views after that.
 */
package com.symelix.redenvelopes.bizz.envelopes.send;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

public class SendRedEnveActivity_ViewBinding implements Unbinder {
  private SendRedEnveActivity target;

  /**
   * Clickable views are held only so that unbind can clear their listeners.
   */
  private View view2131296812;

  private View view2131296763;

  private View view2131297370;

  private View view2131296369;

  @UiThread
  public SendRedEnveActivity_ViewBinding(SendRedEnveActivity target) {
    // Uses the window's decor view as the search root, so every bound ID must already be in the
    // content view when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendRedEnveActivity_ViewBinding(final SendRedEnveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the ID is missing or the view is
    // of another type.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvMoneyType = Utils.findRequiredViewAsType(source, R.id.tv_money_type, "field 'tvMoneyType'", TextView.class);
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_red_type, "field 'tvRedType' and method 'onViewClicked'");
    target.tvRedType = Utils.castView(view, R.id.tv_red_type, "field 'tvRedType'", TextView.class);
    view2131297370 = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled on the
    // main thread, which guards the confirm button against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRedNumber = Utils.findRequiredViewAsType(source, R.id.et_red_number, "field 'etRedNumber'", EditText.class);
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvLoc = Utils.findRequiredViewAsType(source, R.id.tv_loc, "field 'tvLoc'", TextView.class);
    target.tvAd = Utils.findRequiredViewAsType(source, R.id.tv_ad, "field 'tvAd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_determine, "field 'btnDetermine' and method 'onViewClicked'");
    target.btnDetermine = Utils.castView(view, R.id.btn_determine, "field 'btnDetermine'", TextView.class);
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_loc, "field 'llLoc' and method 'onViewClicked'");
    target.llLoc = Utils.castView(view, R.id.ll_loc, "field 'llLoc'", LinearLayout.class);
    view2131296812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ad row has no field, only the click handler, so unbind only clears its listener.
    view = Utils.findRequiredView(source, R.id.ll_ad, "method 'onViewClicked'");
    view2131296763 = view;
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
    SendRedEnveActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;
    target.tvMoneyType = null;
    target.tvTypeTitle = null;
    target.tvRedType = null;
    target.etRedNumber = null;
    target.headBar = null;
    target.tvTotalMoney = null;
    target.tvTotalNum = null;
    target.tvLoc = null;
    target.tvAd = null;
    target.btnDetermine = null;
    target.llLoc = null;

    // Removing the listeners means the views no longer reach the activity through the click
    // callbacks.
    view2131297370.setOnClickListener(null);
    view2131297370 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131296812.setOnClickListener(null);
    view2131296812 = null;
    view2131296763.setOnClickListener(null);
    view2131296763 = null;
  }
}
