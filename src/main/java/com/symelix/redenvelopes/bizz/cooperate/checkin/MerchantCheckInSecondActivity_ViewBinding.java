/*
 * Connects MerchantCheckInSecondActivity to its layout: it finds each annotated view by id, stores
 * it in the activity's field, and routes clicks on eight rows and buttons to onViewClicked. The
 * clickable views are also kept here so that unbind can later detach their listeners.
 * ButterKnife.bind in onCreate creates this object against the window's decor view. unbind
 * reverses everything once; a second call throws.
 */
package com.symelix.redenvelopes.bizz.cooperate.checkin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

/**
 * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
 */
public class MerchantCheckInSecondActivity_ViewBinding implements Unbinder {
  private MerchantCheckInSecondActivity target;

  /**
   * Each view field below is the clickable view for one id, kept only so unbind can remove its
   * listener.
   */
  private View viewBizzLicense;

  private View viewCommercialLicense;

  private View viewLegalPerson;

  private View viewBankType;

  private View viewLegalPersonIdCardFont;

  private View viewLegalPersonIdCardBack;

  private View viewCommit;

  private View viewSkip;

  /**
   * Binds against the decor view, so any id in the activity's content can be found.
   */
  @UiThread
  public MerchantCheckInSecondActivity_ViewBinding(MerchantCheckInSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; the activity's fields are written directly, which
   * works because they are package-visible and share this package.
   */
  @UiThread
  public MerchantCheckInSecondActivity_ViewBinding(final MerchantCheckInSecondActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given type; the
    // quoted text names the field in that error.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.etLegalPersonName = Utils.findRequiredViewAsType(source, R.id.et_legal_person_name, "field 'etLegalPersonName'", EditText.class);
    target.etLegalPersonNum = Utils.findRequiredViewAsType(source, R.id.et_legal_person_num, "field 'etLegalPersonNum'", EditText.class);
    target.etFinanceName = Utils.findRequiredViewAsType(source, R.id.et_finance_name, "field 'etFinanceName'", EditText.class);
    target.etFinanceNum = Utils.findRequiredViewAsType(source, R.id.et_finance_num, "field 'etFinanceNum'", EditText.class);
    target.etFinanceEmail = Utils.findRequiredViewAsType(source, R.id.et_finance_email, "field 'etFinanceEmail'", EditText.class);
    target.etEmployeeNum = Utils.findRequiredViewAsType(source, R.id.et_employee_num, "field 'etEmployeeNum'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.tvBizzLicense = Utils.findRequiredViewAsType(source, R.id.tv_bizz_license, "field 'tvBizzLicense'", TextView.class);
    target.tvCommercialLicense = Utils.findRequiredViewAsType(source, R.id.tv_commercial_license, "field 'tvCommercialLicense'", TextView.class);
    target.tvLegalPerson = Utils.findRequiredViewAsType(source, R.id.tv_legal_person, "field 'tvLegalPerson'", TextView.class);
    target.tvLegalPersonIdCardFont = Utils.findRequiredViewAsType(source, R.id.tv_legal_person_id_card_font, "field 'tvLegalPersonIdCardFont'", TextView.class);
    target.tvLegalPersonIdCardBack = Utils.findRequiredViewAsType(source, R.id.tv_legal_person_id_card_back, "field 'tvLegalPersonIdCardBack'", TextView.class);
    target.rgAccountType = Utils.findRequiredViewAsType(source, R.id.rg_account_type, "field 'rgAccountType'", RadioGroup.class);
    target.etBankAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'etBankAccount'", EditText.class);
    target.etAccountHolderName = Utils.findRequiredViewAsType(source, R.id.et_account_holder_name, "field 'etAccountHolderName'", EditText.class);
    target.tvBankType = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tvBankType'", TextView.class);
    // findRequiredView does the same lookup without the type check; here the text names the
    // handler method.
    view = Utils.findRequiredView(source, R.id.ll_bizz_license, "method 'onViewClicked'");
    viewBizzLicense = view;
    // DebouncingOnClickListener shares one enabled flag across all such listeners and re-enables
    // it on a posted callback, so a quick double tap does not open two pickers or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every row forwards its own view; onViewClicked tells them apart by view.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_commercial_license, "method 'onViewClicked'");
    viewCommercialLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_legal_person, "method 'onViewClicked'");
    viewLegalPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bank_type, "method 'onViewClicked'");
    viewBankType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_legal_person_id_card_font, "method 'onViewClicked'");
    viewLegalPersonIdCardFont = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_legal_person_id_card_back, "method 'onViewClicked'");
    viewLegalPersonIdCardBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_skip, "method 'onViewClicked'");
    viewSkip = view;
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
    // A null target means unbind has already run.
    MerchantCheckInSecondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so any later call fails fast.
    this.target = null;

    // Nulling the activity's fields drops its references to the views; using them after unbind
    // gives a NullPointerException.
    target.headBar = null;
    target.etLegalPersonName = null;
    target.etLegalPersonNum = null;
    target.etFinanceName = null;
    target.etFinanceNum = null;
    target.etFinanceEmail = null;
    target.etEmployeeNum = null;
    target.scrollView = null;
    target.tvBizzLicense = null;
    target.tvCommercialLicense = null;
    target.tvLegalPerson = null;
    target.tvLegalPersonIdCardFont = null;
    target.tvLegalPersonIdCardBack = null;
    target.rgAccountType = null;
    target.etBankAccount = null;
    target.etAccountHolderName = null;
    target.tvBankType = null;

    // Each listener is removed before its reference is dropped, so detached views no longer call
    // back into the activity.
    viewBizzLicense.setOnClickListener(null);
    viewBizzLicense = null;
    viewCommercialLicense.setOnClickListener(null);
    viewCommercialLicense = null;
    viewLegalPerson.setOnClickListener(null);
    viewLegalPerson = null;
    viewBankType.setOnClickListener(null);
    viewBankType = null;
    viewLegalPersonIdCardFont.setOnClickListener(null);
    viewLegalPersonIdCardFont = null;
    viewLegalPersonIdCardBack.setOnClickListener(null);
    viewLegalPersonIdCardBack = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewSkip.setOnClickListener(null);
    viewSkip = null;
  }
}
