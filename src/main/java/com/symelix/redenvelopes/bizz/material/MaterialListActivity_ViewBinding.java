/*
 * Binds the activity's view fields and click handlers, and later clears them. The constructor
 * looks up each required view in the source view and assigns it to the matching field on the
 * activity. It also attaches a debouncing click listener to each of the three filter buttons,
 * forwarding clicks to onViewClicked. unbind nulls those fields and detaches the listeners, and it
 * may be called only once per binding.
 */
package com.symelix.redenvelopes.bizz.material;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MaterialListActivity_ViewBinding implements Unbinder {
  private MaterialListActivity target;

  /**
   * These three fields keep the price, purpose and category buttons so that unbind can remove the
   * click listeners set on them.
   */
  private View view2131296428;

  private View view2131296431;

  private View view2131296348;

  @UiThread
  public MaterialListActivity_ViewBinding(MaterialListActivity target) {
    // With no explicit source, the activity window's decor view is searched, which contains the
    // layout set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialListActivity_ViewBinding(final MaterialListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, naming the
    // quoted field in the message, so binding fails at once instead of leaving a null field.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    view = Utils.findRequiredView(source, R.id.btn_price_filter, "field 'btnPriceFilter' and method 'onViewClicked'");
    target.btnPriceFilter = Utils.castView(view, R.id.btn_price_filter, "field 'btnPriceFilter'", TextView.class);
    view2131296428 = view;
    // The debouncing listener filters out rapid repeat clicks before they reach onViewClicked, so
    // a double tap on one filter button runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_purpose_filter, "field 'btnPurposeFilter' and method 'onViewClicked'");
    target.btnPurposeFilter = Utils.castView(view, R.id.btn_purpose_filter, "field 'btnPurposeFilter'", TextView.class);
    view2131296431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_category_filter, "field 'btnCategoryFilter' and method 'onViewClicked'");
    target.btnCategoryFilter = Utils.castView(view, R.id.btn_category_filter, "field 'btnCategoryFilter'", TextView.class);
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vFilterDivide = Utils.findRequiredView(source, R.id.v_filter_divide, "field 'vFilterDivide'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialListActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.btnPriceFilter = null;
    target.btnPurposeFilter = null;
    target.btnCategoryFilter = null;
    target.vFilterDivide = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    view2131296428.setOnClickListener(null);
    view2131296428 = null;
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
  }
}
