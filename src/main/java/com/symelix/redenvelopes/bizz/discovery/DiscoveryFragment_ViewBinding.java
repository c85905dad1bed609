/*
 * Finds DiscoveryFragment's four views in the source view and assigns them to its fields, and
 * sends btn_back clicks to onViewClicked; unbind() undoes both. Each lookup throws if the id is
 * missing or the view has the wrong type, and the message names the quoted field. unbind() may run
 * only once per binding.
 */
package com.symelix.redenvelopes.bizz.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;

public class DiscoveryFragment_ViewBinding implements Unbinder {
  private DiscoveryFragment target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View viewBtnBack;

  @UiThread
  public DiscoveryFragment_ViewBinding(final DiscoveryFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    viewBtnBack = view;
    // The debouncing listener drops clicks that follow one another too quickly before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.vStatueBar = Utils.findRequiredView(source, R.id.v_statue_bar, "field 'vStatueBar'");
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the null check and throws.
    this.target = null;

    target.tvTitle = null;
    target.btnBack = null;
    target.vStatueBar = null;
    target.llContent = null;

    // Removing the listener stops a click after unbind from reaching a fragment whose fields are
    // null.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
