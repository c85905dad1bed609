// Stand-in for the card swipe library (com.lin.cardlib): what a swiped card reports.
package com.lin.cardlib;

import android.support.v7.widget.RecyclerView;

public interface OnSwipeCardListener<T> {
    void onSwiping(RecyclerView.ViewHolder viewHolder, float dX, float dY, int direction);

    /** The top card left the stack in this direction (ItemTouchHelper.LEFT / RIGHT). */
    void onSwipedOut(RecyclerView.ViewHolder viewHolder, T t, int direction);

    /** The last card left the stack. */
    void onSwipedClear();
}
