/*
 * Binds the views of the envelopes fragment's layout to the fragment's fields and sends clicks on
 * ten of those views to the fragment's single onViewClicked handler. The constructor looks up each
 * view by id in the source view and assigns it to the fragment. For each clickable view, the
 * binding also keeps its own reference so the listener can be removed later. unbind reverses all
 * of this and must be called once, after the constructor, because a second call finds target
 * already cleared and throws. Both the constructor and unbind are meant to run on the UI thread.
 */
package com.symelix.redenvelopes.bizz.envelopes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.PersonalRedTopView;

public class EnvelopesFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private EnvelopesFragment target;

  /**
   * The clickable views are held here, apart from the fragment's fields, so unbind can still
   * detach their listeners after those fields are nulled.
   */
  private View ivCompassView;

  private View perRedTopViewView;

  private View btnGetRedView;

  private View btnFilterView;

  private View btnCooperateView;

  private View ivCscView;

  private View ivLocView;

  private View btnTitleRightView;

  private View btnStrategyView;

  private View btnDiscountView;

  @UiThread
  public EnvelopesFragment_ViewBinding(final EnvelopesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field when the id is absent from
    // the source view, so a layout that lacks one of these ids fails at bind time instead of
    // leaving a null field.
    target.vStatueBar = Utils.findRequiredView(source, R.id.v_statue_bar, "field 'vStatueBar'");
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    // The lookup message names both the field and the handler method, so a failure says which
    // binding needed the view; castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_compass, "field 'ivCompass' and method 'onViewClicked'");
    target.ivCompass = Utils.castView(view, R.id.iv_compass, "field 'ivCompass'", ImageView.class);
    ivCompassView = view;
    // DebouncingOnClickListener drops a click that comes in while another bound click is still
    // being handled, so a fast double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same handler with the clicked view, so the fragment must tell
        // the sources apart by view id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_red_top_view, "field 'perRedTopView' and method 'onViewClicked'");
    target.perRedTopView = Utils.castView(view, R.id.per_red_top_view, "field 'perRedTopView'", PersonalRedTopView.class);
    perRedTopViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_red, "field 'btnGetRed' and method 'onViewClicked'");
    target.btnGetRed = Utils.castView(view, R.id.btn_get_red, "field 'btnGetRed'", TextView.class);
    btnGetRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filter, "field 'btnFilter' and method 'onViewClicked'");
    target.btnFilter = Utils.castView(view, R.id.btn_filter, "field 'btnFilter'", TextView.class);
    btnFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cooperate, "field 'btnCooperate' and method 'onViewClicked'");
    target.btnCooperate = Utils.castView(view, R.id.btn_cooperate, "field 'btnCooperate'", LinearLayout.class);
    btnCooperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views get no listener; they are only assigned, so unbind only nulls them.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.ivCoopAvatar = Utils.findRequiredViewAsType(source, R.id.iv_coop_avatar, "field 'ivCoopAvatar'", ImageView.class);
    target.ivDecoratorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_decorator_avatar, "field 'ivDecoratorAvatar'", ImageView.class);
    target.tvBecomeCoop = Utils.findRequiredViewAsType(source, R.id.tv_become_coop, "field 'tvBecomeCoop'", TextView.class);
    target.tvCoopName = Utils.findRequiredViewAsType(source, R.id.tv_coop_name, "field 'tvCoopName'", TextView.class);
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    target.llInfoCoop = Utils.findRequiredViewAsType(source, R.id.ll_info_coop, "field 'llInfoCoop'", LinearLayout.class);
    // The remaining five clickable views have no fragment field; each view is looked up only to
    // attach the listener and is held only by this binding.
    view = Utils.findRequiredView(source, R.id.iv_csc, "method 'onViewClicked'");
    ivCscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_loc, "method 'onViewClicked'");
    ivLocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_title_right, "method 'onViewClicked'");
    btnTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_strategy, "method 'onViewClicked'");
    btnStrategyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_discount, "method 'onViewClicked'");
    btnDiscountView = view;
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
    // Copying target into a local first lets this.target be cleared before the fragment's fields
    // are released.
    EnvelopesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before releasing anything makes any later unbind call fail at the check
    // above rather than touch the views again.
    this.target = null;

    target.vStatueBar = null;
    target.mapView = null;
    target.ivCompass = null;
    target.perRedTopView = null;
    target.btnGetRed = null;
    target.btnFilter = null;
    target.btnCooperate = null;
    target.viewPager = null;
    target.ivCoopAvatar = null;
    target.ivDecoratorAvatar = null;
    target.tvBecomeCoop = null;
    target.tvCoopName = null;
    target.tvCityName = null;
    target.llInfoCoop = null;

    // Removing each listener stops the views from holding the anonymous listeners, which capture
    // the fragment; each saved view reference is then dropped.
    ivCompassView.setOnClickListener(null);
    ivCompassView = null;
    perRedTopViewView.setOnClickListener(null);
    perRedTopViewView = null;
    btnGetRedView.setOnClickListener(null);
    btnGetRedView = null;
    btnFilterView.setOnClickListener(null);
    btnFilterView = null;
    btnCooperateView.setOnClickListener(null);
    btnCooperateView = null;
    ivCscView.setOnClickListener(null);
    ivCscView = null;
    ivLocView.setOnClickListener(null);
    ivLocView = null;
    btnTitleRightView.setOnClickListener(null);
    btnTitleRightView = null;
    btnStrategyView.setOnClickListener(null);
    btnStrategyView = null;
    btnDiscountView.setOnClickListener(null);
    btnDiscountView = null;
  }
}
