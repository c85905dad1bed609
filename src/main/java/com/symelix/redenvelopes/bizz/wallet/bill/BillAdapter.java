/*
 * Shows a user's bills as RecyclerView rows and reports taps on a row. The adapter keeps its own
 * list: setList replaces it, addList appends to it and clear empties it, each with a full redraw.
 * Binding a row fills the avatar, name, signed amount, type and time, and shows a month header by
 * comparing the row's time with the row above. The bill is stored as the row view's tag so the
 * shared click handler can pass it to the registered listener.
 */
package com.symelix.redenvelopes.bizz.wallet.bill;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.BillListResult;
import com.symelix.redenvelopes.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BillAdapter extends RecyclerView.Adapter<BillAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Callers' lists are always copied into this list with addAll and are never kept themselves.
     */
    private List<BillListResult.Bill> list = new ArrayList<>();
    private Context context;
    private OnItemClickListener mOnItemClickListener = null;

    /**
     * Parses each bill's creation time. Text in any other shape throws, and the month header is
     * then hidden.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * Set once, when the adapter is built, and used only to decide whether the first row reads
     * "本月".
     */
    private Date now = new Date();

    /**
     * Null or empty data leaves the list empty.
     */
    BillAdapter(Context context, List<BillListResult.Bill> data) {
        this.context = context;
        if (data != null && !data.isEmpty()) {
            list.addAll(data);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill, parent, false);
        // One listener, the adapter itself, serves every row; it finds the row's bill through the
        // view's tag.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BillListResult.Bill bill = list.get(position);
        // The tag is reset on every bind because recycled row views move between positions;
        // onClick reads it.
        holder.itemView.setTag(bill);

        Glide.with(context).load("http://file.app.example/" + bill.getPath()).apply(new RequestOptions()
                .placeholder(R.drawable.default_avatar)
                .circleCrop()
                .error(R.drawable.default_avatar))
                .into(holder.ivAvatar);

        holder.tvName.setText(bill.getName());
        // Revenue-expense type 1 gets "+" and any other value gets "-". The amount is converted by
        // CommonUtils.centToYuan before display.
        holder.tvMoney.setText((bill.getRevnuExpndType() == 1 ? "+" : "-") + CommonUtils.centToYuan(bill.getCnyTranstnAmount()));
        holder.tvTitle.setText(bill.getTranstnTypeName());
        holder.tvTime.setText(bill.getCreate_time());
        try {
            Date date = sdf.parse(bill.getCreate_time());
            // The first row always shows the header. It reads "本月" when its month and year equal
            // now's month and year.
            if (position == 0) {
                holder.tvMonth.setVisibility(View.VISIBLE);
                if (date.getMonth() == now.getMonth() && date.getYear() == now.getYear()) {
                    holder.tvMonth.setText("本月");
                } else {
                    // getMonth is zero-based, so a March row (getMonth 2) is shown as "3月".
                    holder.tvMonth.setText(String.format(Locale.CHINA, "%d月", date.getMonth() + 1));
                }
            } else {
                // Both the month and the year are compared with the previous row, so rows from
                // March of two years in a row get separate headers.
                Date prev = sdf.parse(list.get(position - 1).getCreate_time());
                // Example: two March rows from the same year show one header, above the first, and
                // the second row's header is hidden.
                if (prev.getMonth() == date.getMonth() && prev.getYear() == date.getYear()) {
                    holder.tvMonth.setVisibility(View.GONE);
                } else {
                    holder.tvMonth.setVisibility(View.VISIBLE);
                    holder.tvMonth.setText(String.format(Locale.CHINA, "%d月", date.getMonth() + 1));
                }
            }
        } catch (Exception e) {
            // A parse failure in this row or in the row above hides the header instead of failing
            // the bind.
            holder.tvMonth.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addList(List<BillListResult.Bill> data) {
        if (data == null || data.isEmpty()) {
            // A null or empty page changes nothing and triggers no redraw.
            return;
        }
        list.addAll(data);
        // Every row is rebound, so month headers are recomputed against their neighbours.
        this.notifyDataSetChanged();
    }

    public void setList(List<BillListResult.Bill> data) {
        list.clear();
        if (data != null && !data.isEmpty()) {
            list.addAll(data);
        }
        // Redraws even when the new data is empty, so the list visibly clears.
        this.notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        this.notifyDataSetChanged();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_month)
        TextView tvMonth;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onClick(View v) {
        BillListResult.Bill bill = (BillListResult.Bill) v.getTag();
        // Taps made before a listener is set are ignored.
        if (mOnItemClickListener != null)
            mOnItemClickListener.onItemClick(v, bill);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, BillListResult.Bill data);
    }
}
