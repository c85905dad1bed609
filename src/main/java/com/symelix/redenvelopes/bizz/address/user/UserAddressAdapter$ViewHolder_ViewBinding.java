/*
 * Looks up the six widgets of an address row inside the given row view and stores them in
 * UserAddressAdapter.ViewHolder. It uses the required lookups, which throw when an id is missing
 * or has the wrong type. unbind clears the fields and refuses to run twice. This class sets up no
 * click handling for these widgets; UserAddressAdapter.onCreateViewHolder does that.
 */
package com.symelix.redenvelopes.bizz.address.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;

public class UserAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserAddressAdapter.ViewHolder target;

  @UiThread
  public UserAddressAdapter$ViewHolder_ViewBinding(UserAddressAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", CheckBox.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAddressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail with the exception above.
    this.target = null;

    target.tvNamePhone = null;
    target.tvCity = null;
    target.tvAddress = null;
    target.cbDefault = null;
    target.btnEdit = null;
    target.btnDelete = null;
  }
}
