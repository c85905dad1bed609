// Stand-in for SmartRefreshLayout: footer.ClassicsFooter (the plain text load-more footer).
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * A centred line of text shown below the content while loading more.
 */
public class ClassicsFooter extends TextView implements RefreshFooter {

    private int drawableSizePx;

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("上拉加载更多");
    }

    /**
     * Size of the footer's progress icon, in dp.
     */
    public ClassicsFooter setDrawableSize(float dp) {
        drawableSizePx = Math.round(dp * getResources().getDisplayMetrics().density);
        setMinHeight(drawableSizePx);
        return this;
    }

    /**
     * Background colour, from a colour resource.
     */
    public ClassicsFooter setPrimaryColorId(int colorId) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
        return this;
    }
}
