/*
 * Connects AdvListFragment's view fields and its delete button to the inflated layout, and undoes
 * this on unbind. The constructor looks up each required view by id and casts it to the field's
 * type. It then routes btn_delete clicks to onViewClicked. unbind clears the fields and removes
 * that listener.
 */
package com.symelix.redenvelopes.bizz.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AdvListFragment_ViewBinding implements Unbinder {
  private AdvListFragment target;

  /**
   * Keeps the delete button so unbind can remove its click listener.
   */
  private View view2131296367;

  @UiThread
  public AdvListFragment_ViewBinding(final AdvListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
    target.llEditMode = Utils.findRequiredViewAsType(source, R.id.ll_edit_mode, "field 'llEditMode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
    view2131296367 = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvListFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.cbSelectAll = null;
    target.llEditMode = null;

    view2131296367.setOnClickListener(null);
    view2131296367 = null;
  }
}
