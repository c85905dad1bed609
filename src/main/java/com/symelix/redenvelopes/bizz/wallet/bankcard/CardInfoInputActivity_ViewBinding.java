/*
 * Connects CardInfoInputActivity's fields and click handler to its layout and undoes both on
 * unbind. The constructor looks up each required view by id and casts it, failing if a view is
 * missing or has another type. The confirm and protocol buttons each get a
 * DebouncingOnClickListener that forwards to onViewClicked. The binding keeps references to those
 * two views so unbind can detach their listeners.
 */
package com.symelix.redenvelopes.bizz.wallet.bankcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

public class CardInfoInputActivity_ViewBinding implements Unbinder {
  private CardInfoInputActivity target;

  private View view2131296369;

  private View view2131296430;

  @UiThread
  public CardInfoInputActivity_ViewBinding(CardInfoInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardInfoInputActivity_ViewBinding(final CardInfoInputActivity target, View source) {
    this.target = target;

    View view;
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdNum = Utils.findRequiredViewAsType(source, R.id.et_id_num, "field 'etIdNum'", EditText.class);
    target.etPhNum = Utils.findRequiredViewAsType(source, R.id.et_ph_num, "field 'etPhNum'", EditText.class);
    // The confirm button is needed twice, as the btnDetermine field and as a click source, so it
    // is found once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_determine, "field 'btnDetermine' and method 'onViewClicked'");
    target.btnDetermine = Utils.castView(view, R.id.btn_determine, "field 'btnDetermine'", TextView.class);
    view2131296369 = view;
    // The debouncing listener suppresses quick repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The protocol button has no field, so only its listener is wired, and the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_protocol, "method 'onViewClicked'");
    view2131296430 = view;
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
    CardInfoInputActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.tvType = null;
    target.etName = null;
    target.etIdNum = null;
    target.etPhNum = null;
    target.btnDetermine = null;

    // Listeners are removed before the references are dropped, so the buttons stop calling into
    // the activity after unbind.
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
  }
}
