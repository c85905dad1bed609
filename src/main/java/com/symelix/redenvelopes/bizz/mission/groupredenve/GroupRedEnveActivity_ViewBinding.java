/*
 * Connects GroupRedEnveActivity's ten annotated view fields and its click handler to the layout,
 * and undoes that in unbind. Required lookups fill each field. Only btn_determine and btn_hint
 * also get a debounced listener calling onViewClicked. Their views are kept in view2131296369 and
 * view2131296396 so that unbind can detach them.
 */
package com.symelix.redenvelopes.bizz.mission.groupredenve;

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
import com.symelix.redenvelopes.widget.NoScrollListView;

public class GroupRedEnveActivity_ViewBinding implements Unbinder {
  private GroupRedEnveActivity target;

  private View view2131296369;

  private View view2131296396;

  @UiThread
  public GroupRedEnveActivity_ViewBinding(GroupRedEnveActivity target) {
    // Roots the lookups at the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupRedEnveActivity_ViewBinding(final GroupRedEnveActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup throws, naming the field, when the id is missing or the view has another type.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.ivAvatarInvitor = Utils.findRequiredViewAsType(source, R.id.iv_avatar_invitor, "field 'ivAvatarInvitor'", ImageView.class);
    target.ivAvatarInvitor2 = Utils.findRequiredViewAsType(source, R.id.iv_avatar_invitor_2, "field 'ivAvatarInvitor2'", ImageView.class);
    target.tvStillPerson = Utils.findRequiredViewAsType(source, R.id.tv_still_person, "field 'tvStillPerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_determine, "field 'btnDetermine' and method 'onViewClicked'");
    target.btnDetermine = Utils.castView(view, R.id.btn_determine, "field 'btnDetermine'", TextView.class);
    view2131296369 = view;
    // The debounced listener swallows a second click that arrives before the main thread
    // re-enables clicks, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvUser = Utils.findRequiredViewAsType(source, R.id.lv_user, "field 'lvUser'", NoScrollListView.class);
    target.tvEmptyHint = Utils.findRequiredViewAsType(source, R.id.tv_empty_hint, "field 'tvEmptyHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_hint, "field 'btnHint' and method 'onViewClicked'");
    target.btnHint = Utils.castView(view, R.id.btn_hint, "field 'btnHint'", TextView.class);
    view2131296396 = view;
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
    GroupRedEnveActivity target = this.target;
    // A second unbind throws because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.ivBg = null;
    target.ivAvatar = null;
    target.ivAvatarInvitor = null;
    target.ivAvatarInvitor2 = null;
    target.tvStillPerson = null;
    target.btnDetermine = null;
    target.lvUser = null;
    target.tvEmptyHint = null;
    // After this the activity's view fields are null, so no code may touch them once unbind has
    // run.
    target.btnHint = null;

    // Detaching the listeners removes the views' references to the activity held by the anonymous
    // classes.
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
  }
}
