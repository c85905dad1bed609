/*
 * Connects MissionMainActivity's annotated view fields and its click handler to the views of its
 * layout, and disconnects them in unbind. The constructor finds each view under a root, stores it
 * in the activity's field and registers a debounced listener that calls onViewClicked. The five
 * view fields here keep each clickable view so that unbind can remove its listener. unbind may run
 * only once, and afterwards the activity's view fields are null.
 */
package com.symelix.redenvelopes.bizz.mission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

public class MissionMainActivity_ViewBinding implements Unbinder {
  private MissionMainActivity target;

  private View view2131296400;

  private View view2131296393;

  private View view2131296402;

  private View view2131296377;

  private View view2131296444;

  @UiThread
  public MissionMainActivity_ViewBinding(MissionMainActivity target) {
    // With only the activity given, the root is its window's decor view, so the layout must
    // already be set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MissionMainActivity_ViewBinding(final MissionMainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type, instead of leaving the field null.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    view = Utils.findRequiredView(source, R.id.btn_f2f, "field 'btnF2f' and method 'onViewClicked'");
    target.btnF2f = Utils.castView(view, R.id.btn_f2f, "field 'btnF2f'", ImageView.class);
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'btnInvite' and method 'onViewClicked'");
    target.btnInvite = Utils.castView(view, R.id.btn_invite, "field 'btnInvite'", ImageView.class);
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_group_red_enve, "field 'btnGroupRedEnve' and method 'onViewClicked'");
    target.btnGroupRedEnve = Utils.castView(view, R.id.btn_group_red_enve, "field 'btnGroupRedEnve'", ImageView.class);
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite_red_enve, "field 'btnInviteRedEnve' and method 'onViewClicked'");
    target.btnInviteRedEnve = Utils.castView(view, R.id.btn_invite_red_enve, "field 'btnInviteRedEnve'", ImageView.class);
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_see_profit has no field in the activity; it is kept only in view2131296444 so that its
    // listener can be removed.
    view = Utils.findRequiredView(source, R.id.btn_see_profit, "method 'onViewClicked'");
    view2131296444 = view;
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
    MissionMainActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.btnF2f = null;
    target.btnInvite = null;
    target.btnGroupRedEnve = null;
    target.btnInviteRedEnve = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
  }
}
