// Stand-in for SmartRefreshLayout: listener.OnLoadMoreListener (pull up for the next page).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
