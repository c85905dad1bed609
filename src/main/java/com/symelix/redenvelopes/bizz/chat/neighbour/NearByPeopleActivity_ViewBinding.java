/*
 * Connects NearByPeopleActivity to its layout. The constructor finds each bound view in the
 * source, which is the window's decor view by default. It also attaches debouncing click listeners
 * to the dislike and like buttons, and both call onViewClicked. unbind clears the activity's view
 * fields and removes both listeners, and may run only once.
 */
package com.symelix.redenvelopes.bizz.chat.neighbour;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.symelix.redenvelopes.widget.WaveView;

public class NearByPeopleActivity_ViewBinding implements Unbinder {
  private NearByPeopleActivity target;

  /**
   * Keeps the dislike button so unbind can remove its listener; view2131296403 does the same for
   * the like button.
   */
  private View view2131296372;

  private View view2131296403;

  @UiThread
  public NearByPeopleActivity_ViewBinding(NearByPeopleActivity target) {
    // With no explicit source, views are searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearByPeopleActivity_ViewBinding(final NearByPeopleActivity target, View source) {
    this.target = target;

    View view;
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'waveView'", WaveView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    target.cardList = Utils.findRequiredViewAsType(source, R.id.card_list, "field 'cardList'", RecyclerView.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    // The mask is taken as a plain View because the activity only changes its visibility and
    // alpha.
    target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
    view = Utils.findRequiredView(source, R.id.btn_dislike, "method 'onViewClicked'");
    view2131296372 = view;
    // Debouncing drops a click that arrives while an earlier one is still pending, so a quick
    // double tap swipes one card.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_like, "method 'onViewClicked'");
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NearByPeopleActivity target = this.target;
    // A repeat call throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.waveView = null;
    target.ivAvatar = null;
    target.llProgress = null;
    target.cardList = null;
    target.llList = null;
    target.mask = null;

    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
  }
}
