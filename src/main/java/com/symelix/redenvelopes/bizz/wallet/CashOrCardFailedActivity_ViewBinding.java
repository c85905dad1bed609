/*
 * Connects CashOrCardFailedActivity's annotated fields and click handler to views in its layout,
 * and undoes that on unbind. The one-argument constructor looks the views up from the window's
 * decor view. Both buttons send clicks to onViewClicked through a debouncing listener. The view
 * references are kept only so that unbind can detach those listeners.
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
 * describe：CashOrCardFailedActivity_ViewBinding
 */
public class CashOrCardFailedActivity_ViewBinding implements Unbinder {
  private CashOrCardFailedActivity target;

  private View btnTryAgainView;

  private View btnGoBackView;

  @UiThread
  public CashOrCardFailedActivity_ViewBinding(CashOrCardFailedActivity target) {
    // The decor view holds the activity's whole content, so the layout must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashOrCardFailedActivity_ViewBinding(CashOrCardFailedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name when the id is absent or the view
    // has another type. A layout lacking head_bar or tv_content therefore fails here, at bind
    // time.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // btn_try_again serves both as a field and as a click target, so the same View is cast, kept
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_try_again, "field 'btnTryAgain' and method 'onViewClicked'");
    target.btnTryAgain = Utils.castView(view, R.id.btn_try_again, "field 'btnTryAgain'", TextView.class);
    btnTryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btn_go_back has no field in the activity. It is kept only in btnGoBackView so that unbind
    // can clear its listener.
    view = Utils.findRequiredView(source, R.id.btn_go_back, "method 'onViewClicked'");
    btnGoBackView = view;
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
    CashOrCardFailedActivity target = this.target;
    // target is nulled before any field is cleared, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.tvContent = null;
    target.btnTryAgain = null;

    btnTryAgainView.setOnClickListener(null);
    btnTryAgainView = null;
    btnGoBackView.setOnClickListener(null);
    btnGoBackView = null;
  }
}
