/*
 * Connects a TagSelectActivity to its views and clears them again. The one-argument constructor
 * searches the window's decor view. The two-argument constructor looks up the grid and the confirm
 * button and routes the button's clicks to onViewClicked. unbind reverses all of this.
 */
package com.symelix.redenvelopes.bizz.usertag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;

public class TagSelectActivity_ViewBinding implements Unbinder {
  private TagSelectActivity target;

  /**
   * Kept apart from target.btnDetermine so that unbind can still remove the click listener after
   * the activity's own field has been nulled.
   */
  private View btnDetermineView;

  @UiThread
  public TagSelectActivity_ViewBinding(TagSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagSelectActivity_ViewBinding(final TagSelectActivity target, View source) {
    this.target = target;

    View view;
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.btn_determine, "field 'btnDetermine' and method 'onViewClicked'");
    target.btnDetermine = Utils.castView(view, R.id.btn_determine, "field 'btnDetermine'", TextView.class);
    btnDetermineView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TagSelectActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.btnDetermine = null;

    btnDetermineView.setOnClickListener(null);
    btnDetermineView = null;
  }
}
