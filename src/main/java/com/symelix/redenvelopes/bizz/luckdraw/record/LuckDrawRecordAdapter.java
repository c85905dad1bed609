/*
 * Shows a list of raffle records in a RecyclerView, one row per record with its name, period, draw
 * and sign-up conditions, a funding percentage with a progress bar, participant avatars, a picture
 * and an action button whose label and enabled state follow the record's status. The adapter
 * itself is the click listener for every row. onBindViewHolder stores the row's record as the view
 * tag, so onClick can read it back and pass it to the registered OnItemClickListener. setList
 * replaces the data, addList appends to it, and setReceiveStatus marks one record as redeemed so
 * its next bind disables the button.
 */
package com.symelix.redenvelopes.bizz.luckdraw.record;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.RaffleRecordListResult;
import com.symelix.redenvelopes.widget.DiscussionAvatarView;

import java.util.ArrayList;
import java.util.List;

public class LuckDrawRecordAdapter extends RecyclerView.Adapter<LuckDrawRecordAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Never null after construction or setList, because a null argument becomes an empty list.
     * addList calls addAll on this same object, so the list handed in must be modifiable.
     */
    private List<RaffleRecordListResult.Record> list;
    private OnItemClickListener listener;

    /**
     * Keeps the caller's list object itself rather than a copy, so later changes the caller makes
     * to that list show up here.
     */
    public LuckDrawRecordAdapter(List<RaffleRecordListResult.Record> newList) {
        if (newList == null) {
            newList = new ArrayList<>();
        }
        list = newList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_luck_draw, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Listeners are attached once per holder rather than on every bind. Which record a click
        // belongs to comes only from the tag set in onBindViewHolder.
        holder.btn.setOnClickListener(this);
        holder.llParticipant.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RaffleRecordListResult.Record bean = list.get(position);
        // Tags are rewritten on every bind because holders are recycled. Without this, a click
        // would report the record that was shown in the holder earlier.
        holder.btn.setTag(bean);
        holder.llParticipant.setTag(bean);
        holder.tvName.setText(bean.getName());
        holder.tvPhase.setText(String.format("第%s期", bean.getTimes()));
        holder.tvOpenCondition.setText(String.format("开奖条件: %s", bean.getOpenDesc()));
        holder.tvParticipateCondition.setText(
                String.format("报名条件: %s", bean.getRegisDesc()));
        // The share is buyCount times price over cost, times 100. For example, 3 × 2 / 1000 × 100
        // = 0.6, which shows as 1% in the text and 3% on the bar; 10 × 5 / 200 × 100 = 25 shows
        // 25% in both.
        float percent = (float) (bean.getBuyCount() * bean.getPrice()) / bean.getCost() * 100;
        // A non-zero share shows at least 1% in the text and 3% on the bar
        if (percent < 1 && percent != 0) {
            percent = 1;
        }
        // The int cast truncates rather than rounds, so 25.9 is shown as 25%.
        holder.tvPercent.setText(String.format("%s%%", String.valueOf((int) percent)));
        holder.progressBar.setMax(100);
        if (percent < 3 && percent != 0) {
            percent = 3;
        }
        holder.progressBar.setProgress((int) percent);
        // Status 1 enables the button only when regisStatus is 1. Status 2 enables it only when
        // prizeStatus is 2, and uses separate disabled labels for prizeStatus 3 and for any other
        // value. Any other status disables it. Every branch sets both the enabled flag and the
        // text, so a recycled holder never keeps the previous row's state.
        if (bean.getStatus() == 1) {
            if (bean.getRegisStatus() == 1) {
                holder.btn.setEnabled(true);
                holder.btn.setText("立即报名");
            } else {
                holder.btn.setEnabled(false);
                holder.btn.setText("等待开奖");
            }
        } else if (bean.getStatus() == 2) {
            if (bean.getPrizeStatus() == 2) {
                holder.btn.setEnabled(true);
                holder.btn.setText("立即领奖");
            } else if (bean.getPrizeStatus() == 3) {
                holder.btn.setEnabled(false);
                holder.btn.setText("已兑付");
            } else {
                holder.btn.setEnabled(false);
                holder.btn.setText("未中奖");
            }
        } else {
            holder.btn.setEnabled(false);
            holder.btn.setText("等待开奖");
        }
        List<String> imageList = new ArrayList<>();
        // A null registration list leaves imageList empty. Each avatar path gets the same fixed
        // host prefix as the picture below.
        for (int j = 0; bean.getRegisList() != null && j < bean.getRegisList().size(); j++){
            imageList.add("http://file.example/" + bean.getRegisList().get(j).getAvatrPath());
        }
        holder.dAView.initData(imageList);
        String url = "";
        // Only the first image of the record is shown.
        if (bean.getImageList() != null && !bean.getImageList().isEmpty()) {
            url = bean.getImageList().get(0).getPath();
        }
        Glide.with(holder.ivPic).load("http://file.example/" + url).into(holder.ivPic);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View view) {
        // The tag is the record from the holder's most recent bind.
        RaffleRecordListResult.Record bean = (RaffleRecordListResult.Record) view.getTag();
        // Dispatches on the view id. Clicks are dropped while no listener is set.
        switch (view.getId()) {
            case R.id.btn:
                if (listener != null) {
                    listener.onBtnClick(bean);
                }
                break;
            case R.id.ll_participant:
                if (listener != null) {
                    listener.onParticipantClick(bean);
                }
                break;
            default:
                break;
        }
    }

    public void setListener(OnItemClickListener l) {
        listener = l;
    }

    public void setList(List<RaffleRecordListResult.Record> newList) {
        if (newList == null) {
            newList = new ArrayList<>();
        }
        list = newList;
        notifyDataSetChanged();
    }

    /**
     * A null argument appends nothing. notifyDataSetChanged rebinds every row, not only the
     * appended ones.
     */
    public void addList(List<RaffleRecordListResult.Record> newList) {
        if (newList == null) {
            newList = new ArrayList<>();
        }
        list.addAll(newList);
        notifyDataSetChanged();
    }

    /**
     * bean must be non-null because its guid is read on every pass. TextUtils.equals treats two
     * null guids as equal. Only the first matching record is set to prizeStatus 3, which
     * onBindViewHolder shows as a disabled, redeemed button. The list is refreshed even when no
     * record matches.
     */
    public void setReceiveStatus(RaffleRecordListResult.Record bean) {
        for (int i = 0 ; i < list.size(); i++) {
            RaffleRecordListResult.Record record = list.get(i);
            if (TextUtils.equals(record.getGuid(), bean.getGuid())) {
                record.setPrizeStatus(3);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * All fields are filled by ButterKnife.bind in the constructor, so they are usable as soon as
     * the holder exists.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phase)
        TextView tvPhase;
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_open_condition)
        TextView tvOpenCondition;
        @BindView(R.id.tv_participate_condition)
        TextView tvParticipateCondition;
        @BindView(R.id.tv_percent)
        TextView tvPercent;
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;
        @BindView(R.id.btn)
        TextView btn;
        @BindView(R.id.d_a_view)
        DiscussionAvatarView dAView;
        @BindView(R.id.ll_participant)
        LinearLayout llParticipant;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    /**
     * Both callbacks receive the record that was bound to the clicked row.
     */
    public interface OnItemClickListener {
        void onBtnClick(RaffleRecordListResult.Record bean);
        void onParticipantClick(RaffleRecordListResult.Record bean);
    }
}
