// Stand-in for SmartRefreshLayout: api.RefreshHeader (marks a view usable as the refresh header).
package com.scwang.smartrefresh.layout.api;

/**
 * A refresh header view.
 */
public interface RefreshHeader {
}
