// Stand-in for SmartRefreshLayout: api.RefreshLayout (the refresh layout as seen by headers,
// footers and their creators).
package com.scwang.smartrefresh.layout.api;

/**
 * A refresh layout.
 */
public interface RefreshLayout {

    /**
     * Sets the primary colours (background, then text) from colour resources.
     */
    RefreshLayout setPrimaryColorsId(int... colorIds);
}
