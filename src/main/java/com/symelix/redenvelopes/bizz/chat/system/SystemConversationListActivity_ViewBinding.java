/*
 * Binds the activity's three @BindView fields to the views with matching ids, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType throws when an id is missing or the view has another type, naming the
 * field in its message. unbind nulls its target reference before clearing the fields, so a second
 * call throws instead of running twice.
 */
package com.symelix.redenvelopes.bizz.chat.system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SystemConversationListActivity_ViewBinding implements Unbinder {
  private SystemConversationListActivity target;

  @UiThread
  public SystemConversationListActivity_ViewBinding(SystemConversationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemConversationListActivity_ViewBinding(SystemConversationListActivity target,
      View source) {
    this.target = target;

    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemConversationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.recyclerView = null;
    target.smartRefresh = null;
  }
}
