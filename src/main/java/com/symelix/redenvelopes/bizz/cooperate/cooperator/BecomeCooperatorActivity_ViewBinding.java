/*
 * Connects BecomeCooperatorActivity's annotated fields to views in its layout and routes the
 * commit button to onViewClicked; unbind reverses both. The constructor must run before the
 * activity reads any bound field, and unbind may be called only once.
 */
package com.symelix.redenvelopes.bizz.cooperate.cooperator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

public class BecomeCooperatorActivity_ViewBinding implements Unbinder {
  private BecomeCooperatorActivity target;

  /**
   * Keeps the commit button so unbind can detach its click listener later.
   */
  private View view2131296359;

  @UiThread
  public BecomeCooperatorActivity_ViewBinding(BecomeCooperatorActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BecomeCooperatorActivity_ViewBinding(final BecomeCooperatorActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception naming the field when the id is missing or has the
    // wrong type, instead of leaving the field null.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.etResource = Utils.findRequiredViewAsType(source, R.id.et_resource, "field 'etResource'", EditText.class);
    target.etIndustry = Utils.findRequiredViewAsType(source, R.id.et_industry, "field 'etIndustry'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etContactInfo = Utils.findRequiredViewAsType(source, R.id.et_contact_info, "field 'etContactInfo'", EditText.class);
    target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view2131296359 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not submit the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BecomeCooperatorActivity target = this.target;
    // target is cleared first, so a second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.etResource = null;
    target.etIndustry = null;
    target.etName = null;
    target.etContactInfo = null;
    target.etWechat = null;
    target.etEmail = null;

    // Removing the listener drops the button's reference to the activity through the anonymous
    // click handler.
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
  }
}
