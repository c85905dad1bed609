/*
 * Binds the five views of a DynamicsAdapter row to its ViewHolder fields by id and clears them
 * again on unbind. The constructor looks up each view and checks its type; if a view is missing or
 * has the wrong type, the lookup fails and names the field. unbind nulls the fields and drops the
 * target, so a second unbind throws IllegalStateException.
 */
package com.symelix.redenvelopes.bizz.merchant.dynamics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;

public class DynamicsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DynamicsAdapter.ViewHolder target;

  @UiThread
  public DynamicsAdapter$ViewHolder_ViewBinding(DynamicsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The field is typed TextView, so the view with id button only has to be a TextView or a
    // subclass of it.
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes a repeated unbind fail on the check above instead of
    // clearing the fields twice.
    this.target = null;

    target.imageView = null;
    target.tvCategory = null;
    target.tvTitle = null;
    target.button = null;
    target.tvMsg = null;
  }
}
