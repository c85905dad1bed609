/*
 * Binds the views of the merchant check-in layout to the fields of a MerchantCheckInActivity and
 * sends clicks on six views to the activity's single onViewClicked handler. The constructor finds
 * each view by id under a root view and casts it to the field's type. The ButterKnife "required"
 * lookups fail during binding rather than leaving a field null. Views that get click listeners are
 * also kept in private fields so that unbind can detach them. unbind clears every field it set and
 * may run only once.
 */
package com.symelix.redenvelopes.bizz.cooperate.checkin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

public class MerchantCheckInActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. Setting it to null in unbind marks the binding as
   * cleared.
   */
  private MerchantCheckInActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can remove those listeners. This one is
   * also stored in the activity as ivShopAvatar.
   */
  private View view2131296729;

  private View view2131296771;

  private View view2131296766;

  private View view2131296802;

  private View view2131297196;

  private View view2131296359;

  @UiThread
  public MerchantCheckInActivity_ViewBinding(MerchantCheckInActivity target) {
    // Searches from the window's decor view, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantCheckInActivity_ViewBinding(MerchantCheckInActivity target, View source) {
    this.target = target;

    View view;
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvBizzType = Utils.findRequiredViewAsType(source, R.id.tv_bizz_type, "field 'tvBizzType'", TextView.class);
    target.tvIndustryType = Utils.findRequiredViewAsType(source, R.id.tv_industry_type, "field 'tvIndustryType'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etHouseNum = Utils.findRequiredViewAsType(source, R.id.et_house_num, "field 'etHouseNum'", EditText.class);
    target.etIntroduction = Utils.findRequiredViewAsType(source, R.id.et_introduction, "field 'etIntroduction'", EditText.class);
    target.etMainBizz = Utils.findRequiredViewAsType(source, R.id.et_main_bizz, "field 'etMainBizz'", EditText.class);
    target.etPrincipalName = Utils.findRequiredViewAsType(source, R.id.et_principal_name, "field 'etPrincipalName'", EditText.class);
    target.etPrincipalNum = Utils.findRequiredViewAsType(source, R.id.et_principal_num, "field 'etPrincipalNum'", EditText.class);
    target.etPrincipalWechat = Utils.findRequiredViewAsType(source, R.id.et_principal_wechat, "field 'etPrincipalWechat'", EditText.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    // The avatar is both a field and a click target. It is looked up once as a plain View for the
    // listener, then cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_shop_avatar, "field 'ivShopAvatar' and method 'onViewClicked'");
    target.ivShopAvatar = Utils.castView(view, R.id.iv_shop_avatar, "field 'ivShopAvatar'", ImageView.class);
    view2131296729 = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click target calls the same handler, so onViewClicked must tell them apart by the
        // clicked view's id.
        target.onViewClicked(v);
      }
    });
    target.etPrincipalMail = Utils.findRequiredViewAsType(source, R.id.et_principal_mail, "field 'etPrincipalMail'", EditText.class);
    target.etTechName = Utils.findRequiredViewAsType(source, R.id.et_tech_name, "field 'etTechName'", EditText.class);
    target.etTechNum = Utils.findRequiredViewAsType(source, R.id.et_tech_num, "field 'etTechNum'", EditText.class);
    target.etTechMail = Utils.findRequiredViewAsType(source, R.id.et_tech_mail, "field 'etTechMail'", EditText.class);
    // This layout and the other layouts below only route clicks and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.ll_bizz_type, "method 'onViewClicked'");
    view2131296771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_industry_type, "method 'onViewClicked'");
    view2131296802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    view2131296766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    view2131297196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The commit button shares the same handler. The debounce guards against a double tap sending
    // the form twice.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view2131296359 = view;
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
    // Reads the target into a local first, so the check and clearing below work on the value from
    // before the reset.
    MerchantCheckInActivity target = this.target;
    // A second unbind, or one after the bindings were cleared, throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.mRecyclerView = null;
    target.scrollView = null;
    target.tvAddress = null;
    target.tvBizzType = null;
    target.tvIndustryType = null;
    target.etName = null;
    target.etHouseNum = null;
    target.etIntroduction = null;
    target.etMainBizz = null;
    target.etPrincipalName = null;
    target.etPrincipalNum = null;
    target.etPrincipalWechat = null;
    target.cbAgreement = null;
    target.ivShopAvatar = null;
    target.etPrincipalMail = null;
    target.etTechName = null;
    target.etTechNum = null;
    target.etTechMail = null;

    // Removes each listener before dropping the view, because the anonymous listeners capture the
    // activity. Views that outlive this binding would otherwise keep calling onViewClicked on it.
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
    view2131296766.setOnClickListener(null);
    view2131296766 = null;
    view2131296802.setOnClickListener(null);
    view2131296802 = null;
    view2131297196.setOnClickListener(null);
    view2131297196 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
  }
}
