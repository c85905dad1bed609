/*
 * Renders merchant dynamics as rows with a cover image, a category, a title, an action button and
 * a message, each laid out by the item's status. Each row and its button carry the bound item as
 * their view tag. The adapter's single onClick reads that tag back and reports to an
 * OnItemClickListener, which DynamicListFragment supplies. setList replaces the data and addList
 * appends a later page; both redraw the whole list.
 */
package com.symelix.redenvelopes.bizz.merchant.dynamics;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.symelix.redenvelopes.bean.MerchantDynamic;
import com.symelix.redenvelopes.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DynamicsAdapter extends RecyclerView.Adapter<DynamicsAdapter.ViewHolder>
        implements View.OnClickListener {

    /**
     * Never null, because setList swaps a null argument for an empty list. setList keeps the
     * caller's list object itself, so addList appends into that same list.
     */
    private List<MerchantDynamic> list = new ArrayList<>();
    private OnItemClickListener listener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamics, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        // The adapter is the listener for both the button and the whole row. onClick sends a
        // row click to onItemClick and a button click to the red envelope or share callback
        // for the item's status.
        holder.button.setOnClickListener(this);
        itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MerchantDynamic item = list.get(position);
        // Tags are set on every bind because holders are recycled; onClick takes the current item
        // from the tag, not from a position.
        holder.button.setTag(item);
        holder.itemView.setTag(item);
        Glide.with(holder.imageView)
                .load("http://files.example/" + item.getCoverPath())
                .apply(new RequestOptions().centerCrop())
                .into(holder.imageView);

        // A status 1 button is enabled only when envelopes remain and redStatus is "1", the same
        // test onItemClick in DynamicListFragment uses for row taps. Example: total 10, surplus 0,
        // redStatus "1" shows the redStatus "1" label with the button disabled.
        if (item.getStatus() == 1) {//红包
            holder.tvCategory.setText("红包");
            holder.tvTitle.setText(TextUtils.isEmpty(item.getTitle())
                    ? "红包"
                    : "红包名称：" + item.getTitle());
            holder.button.setText(TextUtils.equals("1", item.getRedStatus()) ? "抢红包" : "已领取");
            holder.button.setEnabled(item.getSurplQuant() != 0 && TextUtils.equals("1", item.getRedStatus()));
            // Locale.CHINA fixes how the two counts are formatted.
            holder.tvMsg.setText(String.format(Locale.CHINA, "总计%d个红包，还剩%d个红包", item.getTotalQuant(), item.getSurplQuant()));
        } else if (item.getStatus() == 2) {//优惠圈
            holder.tvCategory.setText("优惠圈");
            holder.tvTitle.setText(String.format("优惠圈名称：%s", item.getTitle()));
            holder.button.setText("分享赚钱");
            holder.button.setEnabled(true);
            // Both promotion amounts go through CommonUtils.centToYuan before they are formatted.
            holder.tvMsg.setText(String.format("推广奖金%s元，还剩%s元"
                    , CommonUtils.centToYuan(item.getPromotAmount())
                    , CommonUtils.centToYuan(item.getPromotSurplAmount())));
        } else if (item.getStatus() == 3) {//活动
            holder.tvCategory.setText("活动");
            holder.tvTitle.setText(String.format("活动名称：%s", item.getTitle()));
            holder.button.setText("分享赚钱");
            holder.button.setEnabled(true);
            holder.tvMsg.setText(String.format("推广奖金%s元，还剩%s元"
                    , CommonUtils.centToYuan(item.getPromotAmount())
                    , CommonUtils.centToYuan(item.getPromotSurplAmount())));
        } else {
            // Any other status gets a neutral row with a disabled button and an empty message, so
            // no text is left over from a recycled holder.
            holder.tvCategory.setText("未知");
            holder.tvTitle.setText(item.getTitle());
            holder.button.setText("确定");
            holder.button.setEnabled(false);
            holder.tvMsg.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.tv_category)
        TextView tvCategory;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.button)
        TextView button;
        @BindView(R.id.tv_msg)
        TextView tvMsg;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the five fields through
            // DynamicsAdapter$ViewHolder_ViewBinding; this holder never unbinds them.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(MerchantDynamic item);

        void onRedEnveBtnClick(MerchantDynamic item);//红包

        void onDisCirShareBtnClick(MerchantDynamic item);//优惠圈

        void onActivityShareBtnClick(MerchantDynamic item);//活动
    }

    public void setList(List<MerchantDynamic> list) {
        // A null list is replaced by an empty one, so the list field stays non-null for
        // getItemCount and addList.
        this.list = list == null
                ? new ArrayList<>()
                : list;
        this.notifyDataSetChanged();
    }

    public void addList(List<MerchantDynamic> list) {
        // Null or empty pages are ignored, so an empty load-more result leaves the rows as they
        // were.
        if (list == null || list.isEmpty()) return;
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The tag is the item set in onBindViewHolder; clicks that arrive before a listener is set
        // are dropped.
        MerchantDynamic item = (MerchantDynamic) v.getTag();
        if (listener != null) {
            // Button clicks are split by status among the three callbacks and ignored for any
            // other status. Any other view, which here can only be the row itself, goes to
            // onItemClick.
            if (v.getId() == R.id.button) {
                if (item.getStatus() == 1) {
                    listener.onRedEnveBtnClick(item);
                } else if (item.getStatus() == 2) {
                    listener.onDisCirShareBtnClick(item);
                } else if (item.getStatus() == 3) {
                    listener.onActivityShareBtnClick(item);
                }
            } else {
                listener.onItemClick(item);
            }
        }
    }
}
