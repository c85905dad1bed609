/*
 * Wires RedEnvelopesListActivity's annotated view fields to the views in its layout, and releases
 * them again. The constructor looks up each id under a root view, by default the window's decor
 * view, and casts the view to the field's type. A lookup fails with an exception naming the field
 * if the view is absent or has another type. unbind nulls the same fields.
 */
package com.symelix.redenvelopes.bizz.wallet.envelope;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RedEnvelopesListActivity_ViewBinding implements Unbinder {
  private RedEnvelopesListActivity target;

  @UiThread
  public RedEnvelopesListActivity_ViewBinding(RedEnvelopesListActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedEnvelopesListActivity_ViewBinding(RedEnvelopesListActivity target, View source) {
    this.target = target;

    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_money_title, "field 'tvTitle'", TextView.class);
    target.rbReceive = Utils.findRequiredViewAsType(source, R.id.rb_receive, "field 'rbReceive'", RadioButton.class);
    target.rbSend = Utils.findRequiredViewAsType(source, R.id.rb_send, "field 'rbSend'", RadioButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedEnvelopesListActivity target = this.target;
    // unbind works once: target is cleared right after this check, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; after this, any use of them
    // in the activity would hit a NullPointerException.
    target.headBar = null;
    target.tvTitle = null;
    target.rbReceive = null;
    target.rbSend = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.radioGroup = null;
    target.tvMoney = null;
  }
}
