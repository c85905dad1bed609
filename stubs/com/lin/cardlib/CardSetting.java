// Stand-in for the card swipe library (com.lin.cardlib): how the stack swipes and lays out.
package com.lin.cardlib;

import android.support.v7.widget.helper.ItemTouchHelper;

public class CardSetting {
    private OnSwipeCardListener listener;

    /** Directions in which a card may leave the stack. */
    public int couldSwipeOutDirection() {
        return ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
    }

    /** True puts a swiped card back at the bottom instead of removing it. */
    public boolean isLoopCard() {
        return false;
    }

    /** Directions a card can be dragged in. */
    public int getSwipeDirection() {
        return ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
    }

    /** How far (dp) each card below the top one sits lower. */
    public int getCardTranslateDistance() {
        return 14;
    }

    public void setSwipeListener(OnSwipeCardListener listener) {
        this.listener = listener;
    }

    public OnSwipeCardListener getListener() {
        return listener;
    }
}
