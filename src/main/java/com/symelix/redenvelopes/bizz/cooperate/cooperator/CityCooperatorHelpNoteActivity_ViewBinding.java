/*
 * Connects CityCooperatorHelpNoteActivity's header field to its layout and routes the confirm
 * button to onViewClicked. unbind reverses both and may be called only once.
 */
package com.symelix.redenvelopes.bizz.cooperate.cooperator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;

public class CityCooperatorHelpNoteActivity_ViewBinding implements Unbinder {
  private CityCooperatorHelpNoteActivity target;

  /**
   * Keeps the confirm button so unbind can remove its click listener.
   */
  private View view2131296369;

  @UiThread
  public CityCooperatorHelpNoteActivity_ViewBinding(CityCooperatorHelpNoteActivity target) {
    // Looks up views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityCooperatorHelpNoteActivity_ViewBinding(final CityCooperatorHelpNoteActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing head_bar id or a view of another type raises an exception instead of leaving
    // headBar null.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    view = Utils.findRequiredView(source, R.id.btn_determine, "method 'onViewClicked'");
    view2131296369 = view;
    // Rapid repeated clicks are collapsed by the debouncing listener, so finish is not triggered
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CityCooperatorHelpNoteActivity target = this.target;
    // target is cleared before the fields, so any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;

    // Detaching the listener releases the button's reference to the activity.
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
  }
}
