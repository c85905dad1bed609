/*
 * Binds RedBeanHelpNoteActivity's headBar field to the R.id.head_bar view and clears it again on
 * unbind.
 */
package com.symelix.redenvelopes.bizz.redbean;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

public class RedBeanHelpNoteActivity_ViewBinding implements Unbinder {
  private RedBeanHelpNoteActivity target;

  @UiThread
  public RedBeanHelpNoteActivity_ViewBinding(RedBeanHelpNoteActivity target) {
    // The one-argument form looks views up in the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedBeanHelpNoteActivity_ViewBinding(RedBeanHelpNoteActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type, naming the field
    // in the message.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedBeanHelpNoteActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
  }
}
