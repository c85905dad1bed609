/*
 * Shows envelope records in a RecyclerView, one vertical row per item with four text views
 * (person, title, time, money) built in code rather than from a layout. The adapter keeps its own
 * list of items. The constructor fills it, setList replaces it and addList appends to it, and each
 * change redraws the whole list. A row click reaches the listener set with setOnItemClickListener
 * only when the item is a SendRedRecordResult.RedRecord; clicks on any other record do nothing.
 */
package com.symelix.redenvelopes.bizz.wallet.envelope;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symelix.redenvelopes.bean.RedEnveItem;
import com.symelix.redenvelopes.bean.SendRedRecordResult;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：收到的/发出的红包记录：对方、标题、时间、金额。发出的红包可点开详情
 */
public class RedEnveAdapter extends RecyclerView.Adapter<RedEnveAdapter.ViewHolder> {

    /**
     * The adapter's own container, so adding or removing elements in a caller's list does not
     * affect what is shown until setList or addList is called again.
     */
    private final List<RedEnveItem> list = new ArrayList<>();
    private OnItemClickListener listener;

    /**
     * The context is not kept, and a null list leaves the adapter empty.
     */
    public RedEnveAdapter(Context context, List<? extends RedEnveItem> list) {
        if (list != null) {
            this.list.addAll(list);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvTitle;
        final TextView tvTime;
        final TextView tvMoney;

        /**
         * Children are read by position, so their order must match the four TextViews added in
         * onCreateViewHolder: 0 name, 1 title, 2 time, 3 money.
         */
        ViewHolder(LinearLayout row) {
            super(row);
            tvName = (TextView) row.getChildAt(0);
            tvTitle = (TextView) row.getChildAt(1);
            tvTime = (TextView) row.getChildAt(2);
            tvMoney = (TextView) row.getChildAt(3);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        // The padding values are raw pixels, so the row's spacing changes with screen density.
        row.setPadding(30, 20, 30, 20);
        // The row is attached directly by RecyclerView, so it needs RecyclerView.LayoutParams; its
        // width fills the list and its height follows the four lines.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < 4; i++) {
            row.addView(new TextView(parent.getContext()));
        }
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RedEnveItem item = list.get(position);
        holder.tvName.setText(item.getPersonName());
        holder.tvTitle.setText(item.getTitle());
        holder.tvTime.setText(item.getTime());
        holder.tvMoney.setText(item.getMoney());
        // A new click listener is set on every bind, so a recycled row always reports the item it
        // currently shows. The listener field is read at click time, so setOnItemClickListener
        // still works when called after binding.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null && item instanceof SendRedRecordResult.RedRecord) {
                listener.onItemClick(v, (SendRedRecordResult.RedRecord) item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setList(List<? extends RedEnveItem> dataList) {
        list.clear();
        if (dataList != null) {
            list.addAll(dataList);
        }
        // The list is redrawn even when the new data is null or empty, so an empty result clears
        // the screen.
        notifyDataSetChanged();
    }

    public void addList(List<? extends RedEnveItem> dataList) {
        // A null or empty page changes nothing and triggers no redraw.
        if (dataList != null && !dataList.isEmpty()) {
            list.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    /**
     * 只有发出的红包有详情页
     */
    public interface OnItemClickListener {
        void onItemClick(View view, SendRedRecordResult.RedRecord item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
