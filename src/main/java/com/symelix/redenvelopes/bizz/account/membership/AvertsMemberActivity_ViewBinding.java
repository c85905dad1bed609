/*
 * Connects the activity's annotated fields and click handler to views of its layout, as
 * ButterKnife does for BindView and OnClick. The constructor looks up each required view, casts it
 * to the field's type and assigns it. It gives the pay button and the three plan slots listeners
 * that all forward to onViewClicked. The clickable views are kept in fields so unbind can remove
 * their listeners and null every reference; unbind may run only once.
 */
package com.symelix.redenvelopes.bizz.account.membership;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

public class AvertsMemberActivity_ViewBinding implements Unbinder {
  private AvertsMemberActivity target;

  /**
   * Each of these four fields keeps one clickable view so unbind can detach its listener: the pay
   * button here, then slots one, two and three.
   */
  private View view2131296369;

  private View view2131296847;

  private View view2131296849;

  private View view2131296848;

  @UiThread
  public AvertsMemberActivity_ViewBinding(AvertsMemberActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AvertsMemberActivity_ViewBinding(final AvertsMemberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.tvOneMoney = Utils.findRequiredViewAsType(source, R.id.tv_one_money, "field 'tvOneMoney'", TextView.class);
    target.tvOneName = Utils.findRequiredViewAsType(source, R.id.tv_one_name, "field 'tvOneName'", TextView.class);
    target.tvTwoMoney = Utils.findRequiredViewAsType(source, R.id.tv_two_money, "field 'tvTwoMoney'", TextView.class);
    target.tvTwoName = Utils.findRequiredViewAsType(source, R.id.tv_two_name, "field 'tvTwoName'", TextView.class);
    target.tvThreeMoney = Utils.findRequiredViewAsType(source, R.id.tv_three_money, "field 'tvThreeMoney'", TextView.class);
    target.tvThreeName = Utils.findRequiredViewAsType(source, R.id.tv_three_name, "field 'tvThreeName'", TextView.class);
    // The pay button is both a bound field and a click target, so it is found once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.btn_determine, "field 'btnDetermine' and method 'onViewClicked'");
    target.btnDetermine = Utils.castView(view, R.id.btn_determine, "field 'btnDetermine'", TextView.class);
    view2131296369 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // which limits duplicate order requests from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type_one, "method 'onViewClicked'");
    view2131296847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type_two, "method 'onViewClicked'");
    view2131296849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type_three, "method 'onViewClicked'");
    view2131296848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AvertsMemberActivity target = this.target;
    // A cleared target marks a second call, which is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvSignature = null;
    target.tvOneMoney = null;
    target.tvOneName = null;
    target.tvTwoMoney = null;
    target.tvTwoName = null;
    target.tvThreeMoney = null;
    target.tvThreeName = null;
    target.btnDetermine = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
    view2131296849.setOnClickListener(null);
    view2131296849 = null;
    view2131296848.setOnClickListener(null);
    view2131296848 = null;
  }
}
