/*
 * Connects a ModifyPhoneActivity to its layout: it finds each required view by id, casts it to the
 * expected widget type and stores it in the activity's fields. Five of those views also get a
 * click listener that forwards to the activity's single onViewClicked(View) handler. The activity
 * is expected to branch on the clicked view there. unbind() reverses all of this and may be called
 * only once.
 */
package com.symelix.redenvelopes.bizz.settings.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() sets it to null; that null is how a second unbind call
   * is detected.
   */
  private ModifyPhoneActivity target;

  /**
   * The clickable views are kept separately from the activity's fields so unbind() can still
   * detach their listeners after those fields are cleared.
   */
  private View codeImgClick;

  private View btnCodeClick;

  private View btnCodeNewClick;

  private View btnDetermineClick;

  private View codeImgNewClick;

  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity activity) {
    // Searches from the window's decor view, so the whole content hierarchy is covered; the
    // activity's layout must already be set, or the required lookups below fail.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception when the id is absent or the view has another
    // type; the quoted text names the field in that error.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.llFirst = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'llFirst'", LinearLayout.class);
    target.llSecond = Utils.findRequiredViewAsType(source, R.id.ll_second, "field 'llSecond'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Looked up as a plain View first, because the same instance is needed both as the cast field
    // and as the listener holder below.
    view = Utils.findRequiredView(source, R.id.code_img, "field 'codeImg' and method 'onViewClicked'");
    target.codeImg = Utils.castView(view, R.id.code_img, "field 'codeImg'", ImageView.class);
    codeImgClick = view;
    // The debouncing listener ignores repeat taps that arrive before it re-enables itself, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPic = Utils.findRequiredViewAsType(source, R.id.et_pic, "field 'etPic'", EditText.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
    btnCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_code_new, "field 'btnCodeNew' and method 'onViewClicked'");
    target.btnCodeNew = Utils.castView(view, R.id.btn_code_new, "field 'btnCodeNew'", TextView.class);
    btnCodeNewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etNewAccount = Utils.findRequiredViewAsType(source, R.id.et_new_account, "field 'etNewAccount'", EditText.class);
    target.etNewPic = Utils.findRequiredViewAsType(source, R.id.et_new_pic, "field 'etNewPic'", EditText.class);
    target.etNewSms = Utils.findRequiredViewAsType(source, R.id.et_new_sms, "field 'etNewSms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_determine, "field 'btnDetermine' and method 'onViewClicked'");
    target.btnDetermine = Utils.castView(view, R.id.btn_determine, "field 'btnDetermine'", TextView.class);
    btnDetermineClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as the first picture-code image; all five listeners share one handler, so
    // adding a clickable view here means adding a branch in onViewClicked.
    view = Utils.findRequiredView(source, R.id.code_img_new, "field 'codeImgNew' and method 'onViewClicked'");
    target.codeImgNew = Utils.castView(view, R.id.code_img_new, "field 'codeImgNew'", ImageView.class);
    codeImgNewClick = view;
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
    ModifyPhoneActivity target = this.target;
    // A second call finds target already null and throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding; any later use of
    // them in the activity will hit null.
    target.headBar = null;
    target.llFirst = null;
    target.llSecond = null;
    target.tvPhone = null;
    target.codeImg = null;
    target.etPic = null;
    target.etSms = null;
    target.btnCode = null;
    target.btnCodeNew = null;
    target.etNewAccount = null;
    target.etNewPic = null;
    target.etNewSms = null;
    target.btnDetermine = null;
    target.codeImgNew = null;

    // The anonymous listeners capture the activity, so removing them breaks the views' reference
    // back to it.
    codeImgClick.setOnClickListener(null);
    codeImgClick = null;
    btnCodeClick.setOnClickListener(null);
    btnCodeClick = null;
    btnCodeNewClick.setOnClickListener(null);
    btnCodeNewClick = null;
    btnDetermineClick.setOnClickListener(null);
    btnDetermineClick = null;
    codeImgNewClick.setOnClickListener(null);
    codeImgNewClick = null;
  }
}
