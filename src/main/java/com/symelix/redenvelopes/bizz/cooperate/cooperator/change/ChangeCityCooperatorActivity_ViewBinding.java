/*
 * Connects ChangeCityCooperatorActivity's annotated view fields and its shared click handler to
 * the layout, and releases them again. The constructor finds each required view by ID and casts it
 * to the field type, failing with the quoted description if one is missing. The avatar, the pay
 * button and the city chooser each get a debouncing listener that passes the clicked view to
 * onViewClicked, which switches on the view's ID. unbind clears every field and listener and may
 * run only once.
 */
package com.symelix.redenvelopes.bizz.cooperate.cooperator.change;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

public class ChangeCityCooperatorActivity_ViewBinding implements Unbinder {
  private ChangeCityCooperatorActivity target;

  private View ivAvatarView;

  private View btnPayView;

  private View llCityChooseView;

  @UiThread
  public ChangeCityCooperatorActivity_ViewBinding(ChangeCityCooperatorActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeCityCooperatorActivity_ViewBinding(final ChangeCityCooperatorActivity target,
      View source) {
    this.target = target;

    View view;
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.vpPics = Utils.findRequiredViewAsType(source, R.id.vp_pics, "field 'vpPics'", ViewPager.class);
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    // The avatar and the pay button are both a field and a click source. The raw view is found
    // once, cast for the field, and kept separately for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCityNameUser = Utils.findRequiredViewAsType(source, R.id.tv_city_name_user, "field 'tvCityNameUser'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'tvPayTitle'", TextView.class);
    target.tvPayNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'tvPayNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The city chooser has no field. Only its listener is wired, and the view is kept solely so
    // that unbind can detach it.
    view = Utils.findRequiredView(source, R.id.ll_city_choose, "method 'onViewClicked'");
    llCityChooseView = view;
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
    ChangeCityCooperatorActivity target = this.target;
    // A second unbind throws. Nulling target first marks the binding as released before the fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.vpPics = null;
    target.tvCityName = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvCityNameUser = null;
    target.tvPrice = null;
    target.tvPayTitle = null;
    target.tvPayNum = null;
    target.btnPay = null;

    // Listeners are removed so that the views no longer call back into the activity after
    // unbinding.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    llCityChooseView.setOnClickListener(null);
    llCityChooseView = null;
  }
}
