/*
 * Shows one centred placeholder row whatever data exists: getItemCount always returns 1 and
 * onBindViewHolder does nothing, so the row is built completely in onCreateViewHolder.
 */
package com.symelix.redenvelopes.bizz.common;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * describe：空列表占位：一行“暂无数据”
 */
public class EmptyRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setGravity(Gravity.CENTER);
        // The padding is 60 raw pixels, not dp, so the row's height varies with screen density.
        tv.setPadding(0, 60, 0, 60);
        tv.setText("暂无数据");
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(tv) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
