// Stand-in for SmartRefreshLayout: listener.OnLoadMoreListener (pull up to load the next page).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Told when the user pulls up at the end of the list.
 */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
