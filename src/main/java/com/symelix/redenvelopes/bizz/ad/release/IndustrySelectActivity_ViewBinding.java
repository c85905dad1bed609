/*
 * Looks up the four views the activity uses by id, assigns them to its fields, and clears them
 * again on unbind. The one-argument constructor searches from the window's decor view; the
 * two-argument one searches from any given root.
 */
package com.symelix.redenvelopes.bizz.ad.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

public class IndustrySelectActivity_ViewBinding implements Unbinder {
  private IndustrySelectActivity target;

  @UiThread
  public IndustrySelectActivity_ViewBinding(IndustrySelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndustrySelectActivity_ViewBinding(IndustrySelectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and it
    // names the field in the error message.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.ivInd = Utils.findRequiredViewAsType(source, R.id.iv_ind, "field 'ivInd'", ImageView.class);
    target.tvIndName = Utils.findRequiredViewAsType(source, R.id.tv_ind_name, "field 'tvIndName'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustrySelectActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.ivInd = null;
    target.tvIndName = null;
    target.gridView = null;
  }
}
