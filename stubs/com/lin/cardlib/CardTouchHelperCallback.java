// Stand-in for the card swipe library (com.lin.cardlib): takes swiped cards off the shared list.
package com.lin.cardlib;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import java.util.List;

public class CardTouchHelperCallback<T> extends ItemTouchHelper.Callback {
    private final RecyclerView recyclerView;
    private final List<T> list;
    private final CardSetting setting;

    public CardTouchHelperCallback(RecyclerView recyclerView, List<T> list, CardSetting setting) {
        this.recyclerView = recyclerView;
        this.list = list;
        this.setting = setting;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // only the top card moves
        int swipe = viewHolder.getLayoutPosition() == 0 ? setting.getSwipeDirection() : 0;
        return makeMovementFlags(0, swipe);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (list.isEmpty() || (setting.couldSwipeOutDirection() & direction) == 0) {
            if (recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
            return;
        }
        int position = viewHolder == null || viewHolder.getAdapterPosition() < 0 ? 0 : viewHolder.getAdapterPosition();
        T item = list.remove(position);
        if (setting.isLoopCard()) {
            list.add(item);
        }
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        OnSwipeCardListener<T> listener = setting.getListener();
        if (listener != null) {
            listener.onSwipedOut(viewHolder, item, direction);
            if (list.isEmpty()) {
                listener.onSwipedClear();
            }
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        OnSwipeCardListener<T> listener = setting.getListener();
        if (listener != null && actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            listener.onSwiping(viewHolder, dX, dY, dX < 0 ? ItemTouchHelper.LEFT : ItemTouchHelper.RIGHT);
        }
    }
}
