/*
 * Binds PublishDialog's four clickable views, found in the dialog's decor view or in a given
 * source view, to target.onViewClicked. DebouncingOnClickListener drops a second click that
 * arrives before the main thread re-enables clicks. unbind() removes every listener and reference,
 * and a second unbind() throws.
 */
package com.symelix.redenvelopes.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;

public class PublishDialog_ViewBinding implements Unbinder {
  private PublishDialog target;

  private View btnRed;
  private View btnActivity;
  private View btnDiscount;
  private View parent;

  @UiThread
  public PublishDialog_ViewBinding(PublishDialog target) {
    // Uses the dialog window's decor view, so the content must already be set; otherwise
    // findRequiredView throws for the missing ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishDialog_ViewBinding(final PublishDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_red, "method 'onViewClicked'");
    btnRed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_activity, "method 'onViewClicked'");
    btnActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_discount, "method 'onViewClicked'");
    btnDiscount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parent, "method 'onViewClicked'");
    parent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A binding can be cleared only once; target doubles as the already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnRed.setOnClickListener(null);
    btnRed = null;
    btnActivity.setOnClickListener(null);
    btnActivity = null;
    btnDiscount.setOnClickListener(null);
    btnDiscount = null;
    parent.setOnClickListener(null);
    parent = null;
  }
}
