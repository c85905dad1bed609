/*
 * Shows lottery participants in a RecyclerView, one row per registration: avatar, nickname, number
 * of shares bought and prize status. Data arrives through setList for a first page or addList for
 * later pages, and each call redraws the whole list. Avatar taps pass the row's user guid to an
 * optional listener. The bound record travels from onBindViewHolder to the click handler as the
 * avatar button's view tag.
 */
package com.symelix.redenvelopes.bizz.luckdraw;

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
import com.symelix.redenvelopes.bean.RaffleRegisterListResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 抽奖参与者适配器
 */

public class LuckDrawParticipantAdapter extends RecyclerView.Adapter<LuckDrawParticipantAdapter.ViewHolder> {

    private List<RaffleRegisterListResult.Register> list = new ArrayList<>();
    private OnAvatarClickListener listener;

    public interface OnAvatarClickListener {
        void onClick(String userGuid);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater
                .from(parent.getContext()).inflate(R.layout.item_luck_draw_participant, parent, false));
        // The handler is attached once per holder and reads the record from the tag rather than a
        // captured position, so a recycled holder reports whichever row it currently shows.
        holder.btnAvatar.setOnClickListener(v -> {
            // With no listener set, taps are ignored.
            if (listener == null) return;
            RaffleRegisterListResult.Register register = (RaffleRegisterListResult.Register) v.getTag();
            listener.onClick(register.getUserGuid());
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        RaffleRegisterListResult.Register register = list.get(position);
        holder.btnAvatar.setTag(register);
        // The avatar path is appended to a fixed base address; the default avatar serves as both
        // placeholder and error image, so a blank or broken path still shows a picture.
        Glide.with(holder.ivAvatar).load("http://file.example/" + register.getAvatrPath())
                .apply(new RequestOptions().circleCrop().placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar))
                .into(holder.ivAvatar);
        holder.tvName.setText(register.getNickname());
        // Locale.CHINA fixes the digit formatting; a buy quantity of 3 shows as "3份".
        holder.tvNum.setText(String.format(Locale.CHINA, "%d份", register.getBuyQuant()));
        // Status 1 shows not won, 2 won and 3 prize claimed; any other value shows none.
        if (register.getPrizeStatus() == 1) {
            holder.tvResult.setText("未中奖");
        } else if (register.getPrizeStatus() == 2) {
            holder.tvResult.setText("已中奖");
        } else if (register.getPrizeStatus() == 3) {
            holder.tvResult.setText("已领奖");
        } else {
            holder.tvResult.setText("无");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setList(List<RaffleRegisterListResult.Register> list) {
        // A null list becomes empty so getItemCount always has a list to count; a non-null list is
        // kept as given, not copied, and later addList calls append into it.
        this.list = null == list ? (new ArrayList<>()) : list;
        notifyDataSetChanged();
    }

    /**
     * Appends a further page; null adds nothing but still redraws the list.
     */
    public void addList(List<RaffleRegisterListResult.Register> list) {
        list = null == list ? (new ArrayList<>()) : list;
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setListener(OnAvatarClickListener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btn_avatar)
        View btnAvatar;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_result)
        TextView tvResult;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
