/*
 * Wires CashOrCardSuccessActivity's header and content fields to its layout. Clicks on btn_ok go
 * through a debouncing listener to the no-argument onViewClicked. unbind clears the fields and the
 * listener, and may run only once.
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

/**
 * describe：CashOrCardSuccessActivity_ViewBinding
 */
public class CashOrCardSuccessActivity_ViewBinding implements Unbinder {
  private CashOrCardSuccessActivity target;

  /**
   * Kept only so that unbind can remove the click listener, since btn_ok has no field in the
   * activity.
   */
  private View btnOkView;

  @UiThread
  public CashOrCardSuccessActivity_ViewBinding(CashOrCardSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashOrCardSuccessActivity_ViewBinding(CashOrCardSuccessActivity target, View source) {
    this.target = target;

    View view;
    // A missing or mistyped view fails here, with the quoted field name in the message.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked View is dropped because the target's handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashOrCardSuccessActivity target = this.target;
    // target is nulled first, so any repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.tvContent = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
