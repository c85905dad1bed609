// Stand-in for the card swipe library (com.lin.cardlib): lays the first cards out as a stack (the
// first on top, each next one lower and smaller) and attaches the touch helper.
package com.lin.cardlib;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lin.cardlib.utils.ReItemTouchHelper;

public class CardLayoutManager extends RecyclerView.LayoutManager {
    /** How many cards are drawn at once. */
    private static final int SHOW_COUNT = 3;
    private final ReItemTouchHelper helper;
    private final CardSetting setting;

    public CardLayoutManager(ReItemTouchHelper helper, CardSetting setting) {
        this.helper = helper;
        this.setting = setting;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        helper.attachToRecyclerView(view);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = Math.min(getItemCount(), SHOW_COUNT);
        for (int position = count - 1; position >= 0; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            int left = (getWidth() - width) / 2;
            layoutDecoratedWithMargins(view, left, 0, left + width, height);
            float dp = view.getResources().getDisplayMetrics().density;
            view.setTranslationY(position * setting.getCardTranslateDistance() * dp);
            view.setScaleX(1 - position * 0.05f);
            view.setScaleY(1 - position * 0.05f);
        }
    }
}
