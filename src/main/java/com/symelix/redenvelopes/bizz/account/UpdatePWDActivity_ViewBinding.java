/*
 * Binds the reset-password activity's annotated fields to views in its layout. It routes clicks on
 * the image captcha, the SMS button and the confirm button to the activity's single onViewClicked
 * handler. The constructor looks up each view by id and fails if one is missing or has the wrong
 * type. unbind reverses this once, clearing the fields and detaching the three click listeners.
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

public class UpdatePWDActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call finds it empty and throws.
   */
  private UpdatePWDActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View btnGetVerifyCodeView;

  private View btnDetermineView;

  private View ivNumCodeView;

  @UiThread
  public UpdatePWDActivity_ViewBinding(UpdatePWDActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePWDActivity_ViewBinding(final UpdatePWDActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", HeaderBar.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "field 'btnGetVerifyCode' and method 'onViewClicked'");
    target.btnGetVerifyCode = Utils.castView(view, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'", TextView.class);
    btnGetVerifyCodeView = view;
    // The debouncing listener ignores further taps until its posted reset runs. It then passes the
    // tapped view to onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_determine, "field 'btnDetermine' and method 'onViewClicked'");
    target.btnDetermine = Utils.castView(view, R.id.btn_determine, "field 'btnDetermine'", TextView.class);
    btnDetermineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etImgCode = Utils.findRequiredViewAsType(source, R.id.et_img_code, "field 'etImgCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_num_code, "field 'ivNumCode' and method 'onViewClicked'");
    target.ivNumCode = Utils.castView(view, R.id.iv_num_code, "field 'ivNumCode'", ImageView.class);
    ivNumCodeView = view;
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
    UpdatePWDActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.titleBar = null;
    target.etVerifyCode = null;
    target.btnGetVerifyCode = null;
    target.etPwd = null;
    target.btnDetermine = null;
    target.etImgCode = null;
    target.ivNumCode = null;

    // Detaching the listeners stops these views from holding the activity through the forwarding
    // callbacks.
    btnGetVerifyCodeView.setOnClickListener(null);
    btnGetVerifyCodeView = null;
    btnDetermineView.setOnClickListener(null);
    btnDetermineView = null;
    ivNumCodeView.setOnClickListener(null);
    ivNumCodeView = null;
  }
}
