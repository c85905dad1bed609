/*
 * Lists who received one sent envelope and how much, one TextView per row built in code, with
 * nickname, amount in yuan and time. The constructor, setList (replace) and addList (append) copy
 * records into the adapter's own list, and each change redraws the whole list.
 */
package com.symelix.redenvelopes.bizz.wallet.envelope;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.symelix.redenvelopes.bean.RedRecResult;
import com.symelix.redenvelopes.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：一个发出的红包被谁领了多少
 */
public class SendRedEnveDetailAdapter extends RecyclerView.Adapter<SendRedEnveDetailAdapter.ViewHolder> {

    private final List<RedRecResult.RecRecord> list = new ArrayList<>();

    public SendRedEnveDetailAdapter(Context context, List<RedRecResult.RecRecord> list) {
        if (list != null) {
            this.list.addAll(list);
        }
    }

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
        tv.setPadding(30, 20, 30, 20);
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(tv);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RedRecResult.RecRecord r = list.get(position);
        // The amount is stored in cents and converted by CommonUtils.centToYuan, so a cnyAmount of
        // 1250 shows as "name  12.5元  time".
        holder.tv.setText(String.format("%s  %s元  %s", r.getNickname(), CommonUtils.centToYuan(r.getCnyAmount()), r.getCreateTime()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setList(List<RedRecResult.RecRecord> dataList) {
        list.clear();
        if (dataList != null) {
            list.addAll(dataList);
        }
        // Always redraws, so a null or empty list clears the screen.
        notifyDataSetChanged();
    }

    public void addList(List<RedRecResult.RecRecord> dataList) {
        // A null or empty page is ignored and causes no redraw.
        if (dataList != null && !dataList.isEmpty()) {
            list.addAll(dataList);
            notifyDataSetChanged();
        }
    }
}
