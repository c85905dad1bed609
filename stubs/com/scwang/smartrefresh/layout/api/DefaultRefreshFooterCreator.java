// Stand-in for SmartRefreshLayout: api.DefaultRefreshFooterCreator (makes the footer of every
// SmartRefreshLayout that has none of its own).
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * Creates a footer for a layout.
 */
public interface DefaultRefreshFooterCreator {

    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
