/*
 * Shows a scrolling list of red bean history records, one row per record with its cause, whether
 * beans were gained or spent, the signed amount and the creation time. The adapter keeps its own
 * list, which callers replace with setList, extend with addList or empty with clear, and each of
 * these refreshes the whole list with notifyDataSetChanged. Each row view carries its current
 * record as a tag, so one shared click handler can hand the tapped record to a registered
 * OnItemClickListener.
 */
package com.symelix.redenvelopes.bizz.wallet.redbean;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.RedBeanListResult;

import java.util.ArrayList;
import java.util.List;

public class RedBeanAdapter extends RecyclerView.Adapter<RedBeanAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * The adapter's own backing list; the constructor and addList copy elements into it with
     * addAll, so rows come only from this list.
     */
    private List<RedBeanListResult.RedBeanHistory> list = new ArrayList<>();

    /**
     * Stays null until setOnItemClickListener is called; while it is null, row clicks do nothing.
     */
    private OnItemClickListener mOnItemClickListener = null;

    private Context context;

    public RedBeanAdapter(Context context, List<RedBeanListResult.RedBeanHistory> list) {
        this.context = context;
        // A null or empty argument leaves the list empty, so getItemCount returns 0; no refresh is
        // needed because the adapter cannot be attached yet.
        if (list != null && !list.isEmpty()) {
            this.list.addAll(list);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_trans_type)
        TextView tvTransType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_quant)
        TextView tvQuant;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_red_bean, parent, false);
        // The listener is attached once per created view, not on every bind; onClick finds out
        // which record was tapped from the tag that onBindViewHolder sets.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RedBeanListResult.RedBeanHistory redBeanHistory = list.get(position);
        // The tag must be reset on every bind because recycled views are reused for other
        // positions; without it a click would report the record previously bound to that view.
        holder.itemView.setTag(redBeanHistory);
        holder.tvTitle.setText(redBeanHistory.getCause());
        // Only status 1 counts as a gain, and every other value is shown as a spend: a quant of 5
        // shows "+5" with status 1 and "-5" with status 0 or 2, each in its own color.
        if (redBeanHistory.getStatus() == 1) {
            holder.tvTransType.setText("获得红豆");
            holder.tvQuant.setText(String.format("+%s", String.valueOf(redBeanHistory.getQuant())));
            holder.tvQuant.setTextColor(Color.parseColor("#FF3434"));
        } else {
            holder.tvTransType.setText("消耗红豆");
            holder.tvQuant.setText(String.format("-%s", String.valueOf(redBeanHistory.getQuant())));
            holder.tvQuant.setTextColor(Color.parseColor("#01D538"));
        }
        holder.tvTime.setText(redBeanHistory.getCreateTime());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Appends records, for example another page; a null or empty list changes nothing and skips
     * the refresh.
     */
    public void addList(List<RedBeanListResult.RedBeanHistory> dataList) {
        if (dataList != null && !dataList.isEmpty()) {
            list.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces all rows; the refresh always runs, so passing null or an empty list leaves an empty
     * list on screen.
     */
    public void setList(List<RedBeanListResult.RedBeanHistory> dataList) {
        list.clear();
        if (dataList != null && !dataList.isEmpty()) {
            list.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }


    /**
     * v is a row view from onCreateViewHolder, and its tag holds the record from its latest bind.
     */
    @Override
    public void onClick(View v) {
        //注意这里使用getTag方法获取数据
        RedBeanListResult.RedBeanHistory redBeanHistory = (RedBeanListResult.RedBeanHistory) v.getTag();
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, redBeanHistory);
        }
    }

    /**
     * 单击事件的回调接口
     */
    public interface OnItemClickListener {
        /**
         * Receives the tapped row view and the record that row shows.
         */
        void onItemClick(View view, RedBeanListResult.RedBeanHistory redBeanHistory);

    }


    /**
     * 设置监听事件的方法
     *
     * @param mOnItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
