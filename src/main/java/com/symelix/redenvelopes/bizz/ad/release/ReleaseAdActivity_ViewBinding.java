/*
 * Links ReleaseAdActivity's annotated fields to views found by id under a root view, and routes
 * clicks on four views to onViewClicked. Each listener is a DebouncingOnClickListener, so rapid
 * repeat taps are filtered before reaching the activity. The click views are kept in fields so
 * unbind can detach their listeners. unbind then nulls every bound field, and a second call throws
 * IllegalStateException.
 */
package com.symelix.redenvelopes.bizz.ad.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

public class ReleaseAdActivity_ViewBinding implements Unbinder {
  private ReleaseAdActivity target;

  /**
   * Views holding click listeners, kept so unbind can remove them; the names are used as they
   * stand.
   */
  private View view2131297194;

  private View view2131296832;

  private View view2131296846;

  private View view2131297311;

  @UiThread
  public ReleaseAdActivity_ViewBinding(ReleaseAdActivity target) {
    // Uses the window's decor view as the root, so every id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseAdActivity_ViewBinding(final ReleaseAdActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field or method for the error raised when a required id is
    // missing or has the wrong type.
    target.llCommon = Utils.findRequiredViewAsType(source, R.id.ll_common, "field 'llCommon'", LinearLayout.class);
    target.llCustom = Utils.findRequiredViewAsType(source, R.id.ll_custom, "field 'llCustom'", LinearLayout.class);
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    // tv_ad_type is both a bound field and a click target, so it is found once, cast for the field
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_ad_type, "field 'tvAdType' and method 'onViewClicked'");
    target.tvAdType = Utils.castView(view, R.id.tv_ad_type, "field 'tvAdType'", TextView.class);
    view2131297194 = view;
    // Every click listener forwards the clicked view, so onViewClicked tells sources apart by
    // getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.tvPostage = Utils.findRequiredViewAsType(source, R.id.tv_postage, "field 'tvPostage'", TextView.class);
    target.tvTransType = Utils.findRequiredViewAsType(source, R.id.tv_trans_type, "field 'tvTransType'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etLink = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'etLink'", EditText.class);
    target.llAdType = Utils.findRequiredViewAsType(source, R.id.ll_ad_type, "field 'llAdType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_postage, "method 'onViewClicked'");
    view2131296832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_trans_type, "method 'onViewClicked'");
    view2131296846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_material_repo, "method 'onViewClicked'");
    view2131297311 = view;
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
    ReleaseAdActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCommon = null;
    target.llCustom = null;
    target.tvTypeTitle = null;
    target.tvAdType = null;
    target.headBar = null;
    target.etPrice = null;
    target.mRecyclerView = null;
    target.scrollView = null;
    target.tvPostage = null;
    target.tvTransType = null;
    target.etTitle = null;
    target.etContent = null;
    target.etLink = null;
    target.llAdType = null;

    // Listeners are removed so the views no longer reference the activity after unbind.
    view2131297194.setOnClickListener(null);
    view2131297194 = null;
    view2131296832.setOnClickListener(null);
    view2131296832 = null;
    view2131296846.setOnClickListener(null);
    view2131296846 = null;
    view2131297311.setOnClickListener(null);
    view2131297311 = null;
  }
}
