/*
 * Shows raffle entries in a RecyclerView, one row each, with name, issue number, conditions,
 * purchase progress, a sign-up button, participant avatars and a picture. The adapter is the
 * single click listener for each row's button and participant strip. onBindViewHolder stores the
 * row's Raffle in both views' tags, and onClick reads it back and forwards it to the
 * OnItemClickListener. setList swaps in new data and redraws every row.
 */
package com.symelix.redenvelopes.bizz.luckdraw;

import android.support.v7.widget.RecyclerView;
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
import com.symelix.redenvelopes.bean.RaffleListResult;
import com.symelix.redenvelopes.widget.DiscussionAvatarView;

import java.util.ArrayList;
import java.util.List;

public class LuckDrawAdapter extends RecyclerView.Adapter<LuckDrawAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Never null: the constructor and setList both put an empty ArrayList in place of null.
     */
    private List<RaffleListResult.Raffle> list;
    /**
     * May be null, and clicks are then ignored.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onBtnClick(RaffleListResult.Raffle bean);

        void onParticipantClick(RaffleListResult.Raffle bean);
    }

    public LuckDrawAdapter(List<RaffleListResult.Raffle> list) {
        this.list = list == null ? new ArrayList<>() : list;
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, from the item_luck_draw
     * layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_participant)
        LinearLayout llParticipant;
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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public LuckDrawAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_luck_draw, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Listeners are attached once per holder, not on each bind. The tags set in
        // onBindViewHolder tell onClick which raffle was tapped.
        holder.btn.setOnClickListener(this);
        holder.llParticipant.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(LuckDrawAdapter.ViewHolder holder, int position) {
        RaffleListResult.Raffle bean = list.get(position);
        // The tags must be reset on every bind because holders are recycled. A stale tag would
        // report the raffle previously shown in that row.
        holder.btn.setTag(bean);
        holder.llParticipant.setTag(bean);
        holder.tvName.setText(bean.getName());
        holder.tvPhase.setText(String.format("第%s期", bean.getTimes()));
        holder.tvOpenCondition.setText(String.format("开奖条件: %s", bean.getOpenDesc()));
        holder.tvParticipateCondition.setText(String.format("报名条件: %s", bean.getRegisDesc()));
        // Share sold as a percentage of cost, computed as buyCount × price / cost × 100. For
        // example, 3 bought at price 10 against a cost of 1000 gives 30 / 1000 × 100 = 3.0.
        float percent = (float) (bean.getBuyCount() * bean.getPrice()) / bean.getCost() * 100;
        // show at least 1% once anything has been bought
        if (percent < 1 && percent != 0) {
            percent = 1;
        }
        // The (int) cast truncates, so 57.9 is shown as "57%".
        holder.tvPercent.setText(String.format("%s%%", String.valueOf((int)percent)));
        // With max 100, the progress value is the percentage itself.
        holder.progressBar.setMax(100);
        // keep a small but visible bar for tiny non-zero progress
        holder.progressBar.setProgress((int) (percent < 3 && percent != 0 ? 3 : percent));
        // A registration status of 1 enables the button and labels it for immediate sign-up. Any
        // other value disables it and shows the waiting-for-draw label.
        if (bean.getRegisStatus() == 1) {
            holder.btn.setEnabled(true);
            holder.btn.setText("立即报名");
        } else {
            holder.btn.setEnabled(false);
            holder.btn.setText("等待开奖");
        }
        List<String> avatars = new ArrayList<>();
        // The null check is in the loop condition, so a null registrant list gives an empty avatar
        // list and initData is still called.
        for (int i = 0; bean.getRegisList() != null && i < bean.getRegisList().size(); i ++) {
            // Each avatar URL is the fixed file-host prefix followed by the registrant's path.
            avatars.add("http://files.example/" + bean.getRegisList().get(i).getAvatrPath());
        }
        holder.dAView.initData(avatars);

        // Only the first image is shown. With no image list or an empty one, the path falls back
        // to an empty string.
        String imgPath = bean.getImageList() != null && !bean.getImageList().isEmpty() ? bean.getImageList().get(0).getPath() : "";
        // Glide.with(view) ties the request to that view's lifecycle. Loading into a recycled
        // ImageView replaces any request still pending for it.
        Glide.with(holder.ivPic)
                .load("http://files.example/" + imgPath)
                .into(holder.ivPic);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        // The tag is the Raffle set during binding. Only btn and llParticipant are given this
        // listener, so the cast holds.
        RaffleListResult.Raffle raffle = (RaffleListResult.Raffle) v.getTag();
        switch (v.getId()) {
            case R.id.btn:
                if (listener != null) {
                    listener.onBtnClick(raffle);
                }
                break;
            case R.id.ll_participant:
                if (listener != null) {
                    listener.onParticipantClick(raffle);
                }
                break;
            default:
                break;
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The given list is stored by reference, and notifyDataSetChanged rebinds every visible row.
     */
    public void setList(List<RaffleListResult.Raffle> list) {
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }
}
