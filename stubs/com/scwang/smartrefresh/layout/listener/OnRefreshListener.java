// Stand-in for SmartRefreshLayout: listener.OnRefreshListener (pull to refresh).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Told when the user pulls to refresh, or autoRefresh() runs.
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
