/*
 * Shows product categories as text rows, marks the selected one with a white background against
 * gray ones, and reports taps through an optional listener. The selected index is shared by
 * binding and clicks: a tap moves it and redraws all rows, and setList resets it to the first row.
 */
package com.symelix.redenvelopes.bizz.merchant.product;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.symelix.redenvelopes.bean.GuidName;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：商品分类列表，选中的一项高亮，点击回调该分类
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    public interface OnCategorySelectedListener {
        void onCategorySelected(GuidName category);
    }

    private final List<GuidName> list = new ArrayList<>();
    private OnCategorySelectedListener listener;
    /**
     * Index of the highlighted row; starts at 0, the Java default, so the first category is
     * highlighted before any tap.
     */
    private int selected;

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tv;

        ViewHolder(TextView tv) {
            super(tv);
            this.tv = tv;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        tv.setPadding(20, 30, 20, 30);
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(tv);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GuidName category = list.get(position);
        holder.tv.setText(category.getName());
        holder.tv.setBackgroundColor(position == selected ? Color.WHITE : Color.parseColor("#F2F2F2"));
        holder.tv.setOnClickListener(v -> {
            // Reads the holder's current position rather than the bound position, which may be out
            // of date by the time of the tap.
            selected = holder.getAdapterPosition();
            // A full redraw is needed because the highlight must leave the old row as well as
            // reach the new one.
            notifyDataSetChanged();
            if (listener != null) {
                // Passes the category captured when the row was bound; with no listener set, the
                // tap only moves the highlight.
                listener.onCategorySelected(category);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setList(List<GuidName> dataList) {
        list.clear();
        if (dataList != null) {
            list.addAll(dataList);
        }
        // New data always starts with the first category highlighted, whatever was selected
        // before.
        selected = 0;
        notifyDataSetChanged();
    }

    public void setListener(OnCategorySelectedListener listener) {
        this.listener = listener;
    }
}
