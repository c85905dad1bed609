/*
 * Connects the activity's annotated fields and click handler to its layout. Each field is looked
 * up by id in the given root view, and a missing or wrongly typed view fails with an error naming
 * the field. Six views get listeners that forward to onViewClicked, and references to those views
 * are kept so unbind() can detach the listeners before nulling every field. A binding is unbound
 * once; a second call throws.
 */
package com.symelix.redenvelopes.bizz.activity.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

public class ReleaseManoeuvreActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a repeated unbind is detected.
   */
  private ReleaseManoeuvreActivity target;

  /**
   * Kept only so unbind() can remove the click listeners.
   */
  private View tvBeginTimeView;
  private View tvEndTimeView;
  private View llAddressView;
  private View llEnrollmentMethodView;
  private View tvMaterialRepoView;
  private View llIndustryView;

  @UiThread
  public ReleaseManoeuvreActivity_ViewBinding(ReleaseManoeuvreActivity target) {
    // With no root given, the window's decor view is searched, which covers the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseManoeuvreActivity_ViewBinding(final ReleaseManoeuvreActivity target, View source) {
    this.target = target;

    View view;
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    // Begin and end time are both a field and a click target, so the view is found untyped, cast
    // for the field, then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_begin_time, "field 'tvBeginTime' and method 'onViewClicked'");
    target.tvBeginTime = Utils.castView(view, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    tvBeginTimeView = view;
    // A debouncing listener, so a quick double tap runs onViewClicked once rather than, for
    // example, opening two date pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvEnrollmentMethod = Utils.findRequiredViewAsType(source, R.id.tv_enrollment_method, "field 'tvEnrollmentMethod'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    // The address, enrollment, material and industry rows are click targets only and have no field
    // in the activity.
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_enrollment_method, "method 'onViewClicked'");
    llEnrollmentMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_material_repo, "method 'onViewClicked'");
    tvMaterialRepoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_industry, "method 'onViewClicked'");
    llIndustryView = view;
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
    ReleaseManoeuvreActivity target = this.target;
    // The target is cleared first, so a second call fails here rather than touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.etTitle = null;
    target.etContent = null;
    target.recycler = null;
    target.scrollView = null;
    target.tvBeginTime = null;
    target.tvEndTime = null;
    target.etAddress = null;
    target.etPrice = null;
    target.tvAddress = null;
    target.tvEnrollmentMethod = null;
    target.tvIndustry = null;

    // Listeners capture the activity, so they are removed before the view references are dropped.
    tvBeginTimeView.setOnClickListener(null);
    tvBeginTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llEnrollmentMethodView.setOnClickListener(null);
    llEnrollmentMethodView = null;
    tvMaterialRepoView.setOnClickListener(null);
    tvMaterialRepoView = null;
    llIndustryView.setOnClickListener(null);
    llIndustryView = null;
  }
}
