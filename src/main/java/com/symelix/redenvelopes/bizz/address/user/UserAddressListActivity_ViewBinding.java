/*
 * Connects UserAddressListActivity's four view fields to the views with matching ids, and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view,
 * while the two-argument one searches any root it is given. Utils.findRequiredViewAsType fails
 * when a view is missing or has the wrong type.
 */
package com.symelix.redenvelopes.bizz.address.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserAddressListActivity_ViewBinding implements Unbinder {
  private UserAddressListActivity target;

  @UiThread
  public UserAddressListActivity_ViewBinding(UserAddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAddressListActivity_ViewBinding(UserAddressListActivity target, View source) {
    this.target = target;

    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvEmptyHint = Utils.findRequiredViewAsType(source, R.id.tv_empty_hint, "field 'tvEmptyHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAddressListActivity target = this.target;
    // unbind works only once: it drops the target reference, so a second call throws instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvEmptyHint = null;
  }
}
