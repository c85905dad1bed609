/*
 * Connects Face2FaceScanActivity's annotated fields and click handler to its layout views, and
 * later releases them. The two-argument constructor looks up each required view in the given
 * source. The one-argument constructor uses the activity's decor view as that source. unbind
 * clears everything and may run only once.
 */
package com.symelix.redenvelopes.bizz.chat.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

public class Face2FaceScanActivity_ViewBinding implements Unbinder {
  private Face2FaceScanActivity target;

  /**
   * Keeps the share button so unbind can remove its listener.
   */
  private View view2131296454;

  /**
   * Keeps the hint button so unbind can remove its listener.
   */
  private View view2131296396;

  @UiThread
  public Face2FaceScanActivity_ViewBinding(Face2FaceScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Face2FaceScanActivity_ViewBinding(final Face2FaceScanActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the view is missing or has another
    // type.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    view2131296454 = view;
    // DebouncingOnClickListener drops rapid repeat clicks; both buttons go to the same
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hint, "method 'onViewClicked'");
    view2131296396 = view;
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
    Face2FaceScanActivity target = this.target;
    // A second unbind throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.ivBg = null;
    target.ivQrCode = null;
    target.flContent = null;
    target.scrollView = null;

    // Removing the listeners stops the views from referring to this binding and, through it, the
    // activity.
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
  }
}
