// Stand-in for the card swipe library (com.lin.cardlib): the touch helper, which can also swipe the top card by code.
package com.lin.cardlib.utils;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.lin.cardlib.CardTouchHelperCallback;

public class ReItemTouchHelper extends ItemTouchHelper {
    private final CardTouchHelperCallback callback;
    private final RecyclerView recyclerView;

    public ReItemTouchHelper(CardTouchHelperCallback callback) {
        super(callback);
        this.callback = callback;
        this.recyclerView = callback.getRecyclerView();
    }

    /** Sends the top card out in this direction, as a finished swipe gesture would. */
    public void swipeManually(int direction) {
        RecyclerView.ViewHolder top = recyclerView == null ? null : recyclerView.findViewHolderForAdapterPosition(0);
        callback.onSwiped(top, direction);
    }
}
