// Stand-in for SmartRefreshLayout: api.RefreshFooter (marks a view usable as the load-more footer).
package com.scwang.smartrefresh.layout.api;

/**
 * A load-more footer view.
 */
public interface RefreshFooter {
}
