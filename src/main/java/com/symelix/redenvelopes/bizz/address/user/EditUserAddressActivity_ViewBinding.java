/*
 * Connects EditUserAddressActivity's annotated fields and its onViewClicked handler to the views
 * in its layout, and undoes this in unbind. Each lookup uses the required variants, which throw if
 * a view id is missing or has the wrong type. Delete, save and the address row all go to the same
 * onViewClicked, which switches on the view id. The three clickable views are kept here so that
 * unbind can detach their listeners.
 */
package com.symelix.redenvelopes.bizz.address.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

public class EditUserAddressActivity_ViewBinding implements Unbinder {
  private EditUserAddressActivity target;

  private View btnDeleteView;
  private View btnSaveView;
  private View llAddressView;

  @UiThread
  public EditUserAddressActivity_ViewBinding(EditUserAddressActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserAddressActivity_ViewBinding(final EditUserAddressActivity target, View source) {
    this.target = target;

    View view;
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    btnDeleteView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has finished handling
    // the current one, which cuts down duplicate save or delete requests from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivArrowDown = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down, "field 'ivArrowDown'", ImageView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.ivLoc = Utils.findRequiredViewAsType(source, R.id.iv_loc, "field 'ivLoc'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    // Save and the address row have no fields in the activity, so only this class keeps a
    // reference to these views.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    llAddressView = view;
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
    EditUserAddressActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners breaks the links between the views and the activity once
    // the bindings are released.
    target.headBar = null;
    target.btnDelete = null;
    target.ivArrowDown = null;
    target.tvCity = null;
    target.etAddress = null;
    target.ivLoc = null;
    target.etName = null;
    target.etNum = null;

    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
  }
}
