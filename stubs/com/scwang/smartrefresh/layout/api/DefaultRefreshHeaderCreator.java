// Stand-in for SmartRefreshLayout: api.DefaultRefreshHeaderCreator (makes the header of every
// SmartRefreshLayout that has none of its own).
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * Creates a header for a layout.
 */
public interface DefaultRefreshHeaderCreator {

    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
