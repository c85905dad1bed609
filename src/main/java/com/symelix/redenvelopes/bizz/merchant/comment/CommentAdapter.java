/*
 * Shows a merchant's comments in a RecyclerView, each row a vertical LinearLayout of two TextViews
 * built in code. The child order set in onCreateViewHolder is what ViewHolder reads back, so the
 * two must change together. setList replaces the data and addList appends a further page.
 */
package com.symelix.redenvelopes.bizz.merchant.comment;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symelix.redenvelopes.bean.Comment;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：店铺评价：昵称（匿名时显示“匿名用户”）、评分、内容、时间
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {

    private final List<Comment> list = new ArrayList<>();

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvContent;

        ViewHolder(LinearLayout row) {
            super(row);
            // Child 0 is the header line and child 1 the content, matching the order the views are
            // added below.
            tvName = (TextView) row.getChildAt(0);
            tvContent = (TextView) row.getChildAt(1);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(30, 20, 30, 20);
        // RecyclerView.LayoutParams with MATCH_PARENT width make each row span the list.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(new TextView(parent.getContext()));
        row.addView(new TextView(parent.getContext()));
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Comment c = list.get(position);
        // Only anonymousStatus 1 hides the nickname; any other value shows getNickname.
        String name = c.getAnonymousStatus() == 1 ? "匿名用户" : c.getNickname();
        // For example nickname N, score 4 and time T give "N  4分  T"; %d needs getScore to return
        // an integral type.
        holder.tvName.setText(String.format("%s  %d分  %s", name, c.getScore(), c.getCreateTime()));
        holder.tvContent.setText(c.getContent());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setList(List<Comment> dataList) {
        list.clear();
        if (dataList != null) {
            list.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    public void addList(List<Comment> dataList) {
        // A null or empty page changes nothing and skips the redraw.
        if (dataList != null && !dataList.isEmpty()) {
            list.addAll(dataList);
            notifyDataSetChanged();
        }
    }
}
