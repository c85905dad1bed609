/*
 * Binds SettingActivity's views. The two-argument constructor looks up one HeaderBar and six
 * TextViews under the source view and stores them in the activity's fields. It then finds fourteen
 * clickable rows and buttons and sends every click to target.onDialogSettingsClicked with the
 * clicked view. Each clickable view is kept in its own field so that unbind can later remove its
 * listener and drop the reference. unbind may run only once per binding, because it clears target
 * and throws if target is already null.
 */
package com.symelix.redenvelopes.bizz.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind tests it for null to detect a second call.
   */
  private SettingActivity target;

  /**
   * This field and the thirteen below each hold one view that got a click listener in the
   * constructor. unbind reads them to detach the listener and then nulls them, so each must be set
   * before unbind runs.
   */
  private View view2131296782;

  private View view2131296837;

  private View view2131296415;

  private View view2131296344;

  private View view2131296442;

  private View view2131296331;

  private View view2131296768;

  private View view2131296835;

  private View view2131296830;

  private View view2131296813;

  private View view2131296828;

  private View view2131296829;

  private View view2131296406;

  private View view2131296766;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so every id below must be somewhere in the activity's
    // window hierarchy or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a HeaderBar. The quoted
    // text names the field in that error message.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPersonalInfo = Utils.findRequiredViewAsType(source, R.id.tv_personal_info, "field 'tvPersonalInfo'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvMap = Utils.findRequiredViewAsType(source, R.id.tv_map, "field 'tvMap'", TextView.class);
    target.tvWechatName = Utils.findRequiredViewAsType(source, R.id.tv_wechat_name, "field 'tvWechatName'", TextView.class);
    // findRequiredView throws if the id is absent. The "method" text names the handler that the
    // missing view would have called.
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onDialogSettingsClicked'");
    view2131296782 = view;
    // A DebouncingOnClickListener drops a repeat click that arrives before the main thread
    // re-enables clicks, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogSettingsClicked(p0);
      }
    });
    // All fourteen views share one handler, so onDialogSettingsClicked must tell them apart by the
    // view it receives, such as its id.
    view = Utils.findRequiredView(source, R.id.ll_query, "method 'onDialogSettingsClicked'");
    view2131296837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogSettingsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_notification, "method 'onDialogSettingsClicked'");
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogSettingsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cache, "method 'onDialogSettingsClicked'");
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogSettingsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_score, "method 'onDialogSettingsClicked'");
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogSettingsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_about_us, "method 'onDialogSettingsClicked'");
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogSettingsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pwd, "method 'onDialogSettingsClicked'");
    view2131296835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogSettingsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onDialogSettingsClicked'");
    view2131296830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogSettingsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_map, "method 'onDialogSettingsClicked'");
    view2131296813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogSettingsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay, "method 'onDialogSettingsClicked'");
    view2131296828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogSettingsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_info, "method 'onDialogSettingsClicked'");
    view2131296829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogSettingsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onDialogSettingsClicked'");
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogSettingsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onDialogSettingsClicked'");
    view2131296766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogSettingsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_wechat, "method 'onDialogSettingsClicked'");
    view2131296768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogSettingsClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of acting
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer points at the activity even though the view fields
    // are still being cleared.
    this.target = null;

    // After this the activity's view fields are null, so activity code must not use headBar or the
    // TextViews once unbound.
    target.headBar = null;
    target.tvComment = null;
    target.tvPhone = null;
    target.tvPersonalInfo = null;
    target.tvPay = null;
    target.tvMap = null;
    target.tvWechatName = null;

    // Removing each listener stops later clicks from reaching a finished activity. The field is
    // then nulled so the binding holds no views.
    view2131296782.setOnClickListener(null);
    view2131296782 = null;
    view2131296837.setOnClickListener(null);
    view2131296837 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296835.setOnClickListener(null);
    view2131296835 = null;
    view2131296830.setOnClickListener(null);
    view2131296830 = null;
    view2131296813.setOnClickListener(null);
    view2131296813 = null;
    view2131296828.setOnClickListener(null);
    view2131296828 = null;
    view2131296829.setOnClickListener(null);
    view2131296829 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    view2131296766.setOnClickListener(null);
    view2131296766 = null;
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
  }
}
