/*
 * Binds UserHomePageActivity's view fields to views found by id under a root view, and routes
 * clicks on the background image and the chat button to onViewClicked. unbind undoes this once: it
 * nulls every field and detaches both click listeners, and a second call throws.
 */
package com.symelix.redenvelopes.bizz.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

public class UserHomePageActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here marks the bindings as already cleared.
   */
  private UserHomePageActivity target;

  /**
   * Holds the chat button view so unbind can remove its click listener.
   */
  private View view2131296349;

  /**
   * Holds the background image view so unbind can remove its click listener.
   */
  private View view2131296681;

  @UiThread
  public UserHomePageActivity_ViewBinding(UserHomePageActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserHomePageActivity_ViewBinding(final UserHomePageActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail with the quoted field description when an id is absent from
    // the layout or the view is not of the expected type.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    view = Utils.findRequiredView(source, R.id.iv_bg, "field 'ivBg' and method 'onViewClicked'");
    target.ivBg = Utils.castView(view, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view2131296681 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so rapid taps reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvCa = Utils.findRequiredViewAsType(source, R.id.tv_ca, "field 'tvCa'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_chat, "field 'btnChat' and method 'onViewClicked'");
    target.btnChat = Utils.castView(view, R.id.btn_chat, "field 'btnChat'", TextView.class);
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow'", CheckBox.class);
    target.tvBgHint = Utils.findRequiredViewAsType(source, R.id.tv_bg_hint, "field 'tvBgHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHomePageActivity target = this.target;
    // Guards against a second unbind after the bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.ivBg = null;
    target.tvName = null;
    target.tvLevel = null;
    target.tvCa = null;
    target.tvSignature = null;
    target.tabLayout = null;
    target.btnChat = null;
    target.llBottom = null;
    target.btnFollow = null;
    target.tvBgHint = null;

    // Detaching the listeners drops the anonymous listeners that hold a reference to target.
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
  }
}
