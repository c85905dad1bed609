/*
 * Connects CooperativeCityManageActivity's annotated view fields and its add-button handler to
 * views in the layout, and releases them again. The constructor finds each required view by ID and
 * casts it to the field type; the quoted description is used in the error if a view is missing.
 * The add button is routed through a debouncing click listener to onViewClicked, and unbind undoes
 * all of this exactly once.
 */
package com.symelix.redenvelopes.bizz.cooperate.cooperator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CooperativeCityManageActivity_ViewBinding implements Unbinder {
  private CooperativeCityManageActivity target;

  private View btnAddView;

  @UiThread
  public CooperativeCityManageActivity_ViewBinding(CooperativeCityManageActivity target) {
    // Searches from the window's decor view, so setContentView must already have run, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CooperativeCityManageActivity_ViewBinding(final CooperativeCityManageActivity target,
      View source) {
    this.target = target;

    View view;
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    // Kept only so that unbind can detach the listener, since the button has no field on the
    // activity.
    btnAddView = view;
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
    CooperativeCityManageActivity target = this.target;
    // A second unbind throws instead of passing silently. Nulling target first marks the binding
    // as released before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
