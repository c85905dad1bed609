/*
 * Fills the seven view fields of a WalkthroughItemAdapter.ViewHolder from its row view, and unbind
 * clears them again. Every lookup is required, so a row layout missing any of these ids fails
 * here, at binding time, instead of later through a null field. The two dividers are bound as
 * plain View; the other five are cast to their widget types.
 */
package com.symelix.redenvelopes.bizz.walkthrough;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;

public class WalkthroughItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WalkthroughItemAdapter.ViewHolder target;

  @UiThread
  public WalkthroughItemAdapter$ViewHolder_ViewBinding(WalkthroughItemAdapter.ViewHolder target, View source) {
    // Holds the holder that unbind must clear; once nulled, it also marks the binding as released.
    this.target = target;

    // The adapter only shows or hides the dividers, so the plain View type is enough.
    target.vDividerTop = Utils.findRequiredView(source, R.id.v_divider_top, "field 'vDividerTop'");
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.vDividerBottom = Utils.findRequiredView(source, R.id.v_divider_bottom, "field 'vDividerBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WalkthroughItemAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vDividerTop = null;
    target.llTitle = null;
    target.tvTitle = null;
    target.ivArrow = null;
    target.tvContent = null;
    target.llContent = null;
    target.vDividerBottom = null;
  }
}
