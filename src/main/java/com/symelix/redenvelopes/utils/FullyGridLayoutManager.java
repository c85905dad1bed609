/*
 * Grid layout manager that never scrolls vertically, so the enclosing scroll view handles vertical
 * drags; all other layout is inherited from GridLayoutManager.
 */
package com.symelix.redenvelopes.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * <pre>
 *     desc  : 放在滚动布局里的网格：不自己滚动，高度随内容
 * </pre>
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
