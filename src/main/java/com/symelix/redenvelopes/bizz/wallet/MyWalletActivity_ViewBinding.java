/*
 * Binds MyWalletActivity's header, balance text and menu grid to its layout. Clicks on
 * tv_cash_withdrawal go to onViewClicked through a debouncing listener. unbind nulls those fields,
 * detaches the listener and throws if it is called twice.
 */
package com.symelix.redenvelopes.bizz.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.symelix.redenvelopes.widget.NoScrollGridView;

/**
 * describe：MyWalletActivity_ViewBinding
 */
public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View tvCashWithdrawalView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // Each required lookup fails at once, with the quoted field name, if the id is missing or the
    // view has another type.
    target.gvMenu = Utils.findRequiredViewAsType(source, R.id.gv_menu, "field 'gvMenu'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_cash_withdrawal, "method 'onViewClicked'");
    // The withdrawal view has no field in the activity. This reference exists only for unbind.
    tvCashWithdrawalView = view;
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
    MyWalletActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.tvBalance = null;
    target.gvMenu = null;

    tvCashWithdrawalView.setOnClickListener(null);
    tvCashWithdrawalView = null;
  }
}
