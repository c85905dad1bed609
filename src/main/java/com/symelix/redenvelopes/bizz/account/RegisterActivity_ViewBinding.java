/*
 * Connects RegisterActivity's annotated fields and its onViewClicked handler to views in the
 * activity's layout. The constructor looks up seven views into fields and attaches click listeners
 * to four views, keeping each clickable view in its own field. unbind nulls the activity fields
 * and detaches those listeners, and it can run only once.
 */
package com.symelix.redenvelopes.bizz.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind finds it null and throws.
   */
  private RegisterActivity target;

  /**
   * These fields hold the views that received click listeners, so unbind can still remove the
   * listeners after the activity's fields are cleared.
   */
  private View view2131296369;

  private View view2131296387;

  private View view2131296714;

  private View view2131296430;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no explicit root, lookups start from the window's decor view, so setContentView must
    // run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", HeaderBar.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "field 'btnGetVerifyCode' and method 'onViewClicked'");
    target.btnGetVerifyCode = Utils.castView(view, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'", TextView.class);
    view2131296387 = view;
    // The listener forwards clicks to onViewClicked, which dispatches on the view id;
    // DebouncingOnClickListener drops taps that follow each other too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_determine, "field 'btnDetermine' and method 'onViewClicked'");
    target.btnDetermine = Utils.castView(view, R.id.btn_determine, "field 'btnDetermine'", TextView.class);
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etImgCode = Utils.findRequiredViewAsType(source, R.id.et_img_code, "field 'etImgCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_num_code, "field 'ivNumCode' and method 'onViewClicked'");
    target.ivNumCode = Utils.castView(view, R.id.iv_num_code, "field 'ivNumCode'", ImageView.class);
    view2131296714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // btn_protocol is bound for clicks only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_protocol, "method 'onViewClicked'");
    view2131296430 = view;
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
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etVerifyCode = null;
    target.btnGetVerifyCode = null;
    target.etPwd = null;
    target.btnDetermine = null;
    target.etImgCode = null;
    target.ivNumCode = null;

    // Removing the listeners means these views no longer reach the activity through their click
    // callbacks.
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
  }
}
