/*
 * Lists the people registered for an activity, with one row per person. Each row shows a round
 * avatar, the nickname, the registration time and a nested list of that person's enrolment
 * details. The activity supplies pages through setList for the first page and addList for later
 * ones, and both redraw the whole list. Each row's avatar area carries its Register as a tag, so
 * the click listener created once per holder opens that user's home page.
 */
package com.symelix.redenvelopes.bizz.activity.list.register;

import android.support.v7.widget.LinearLayoutManager;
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
import com.symelix.redenvelopes.bean.ActListRegistersResult;
import com.symelix.redenvelopes.bizz.user.UserHomePageActivity;

import java.util.ArrayList;
import java.util.List;

public class RegisterAdapter extends RecyclerView.Adapter<RegisterAdapter.ViewHolder> {

    private List<ActListRegistersResult.Register> list = new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View parent = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_act_register_list, viewGroup, false);
        ViewHolder holder = new ViewHolder(parent);
        // Each holder gets its own layout manager once, while the nested adapter is replaced on
        // every bind.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(viewGroup.getContext()));
        holder.vAvatar.setOnClickListener(v -> {
            // Reads the Register that onBindViewHolder last stored on this row.
            ActListRegistersResult.Register register = (ActListRegistersResult.Register) v.getTag();
            UserHomePageActivity.actionStart(v.getContext(), register.getUserGuid());
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        ActListRegistersResult.Register register = list.get(i);
        viewHolder.vAvatar.setTag(register);
        // The avatar path is appended to a fixed base address. The default avatar shows while
        // loading and on failure, and the image is cropped to a circle.
        Glide.with(viewHolder.ivAvatar).load("http://files.example/" + register.getAvatrPath()).apply(
                new RequestOptions()
                        .error(R.drawable.default_avatar)
                        .placeholder(R.drawable.default_avatar)
                        .circleCrop()
        ).into(viewHolder.ivAvatar);
        viewHolder.tvName.setText(register.getNickname());
        viewHolder.tvTime.setText(String.format("报名时间：%s", register.getCreateTime()));
        // A fresh EnrollInfoAdapter is built on every bind; a null mode list becomes empty inside
        // that adapter.
        viewHolder.recyclerView.setAdapter(new EnrollInfoAdapter(register.getRegisModeList()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setList(List<ActListRegistersResult.Register> list) {
        // Keeps the caller's list rather than copying it, so later addList calls append to that
        // same list.
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void addList(List<ActListRegistersResult.Register> list) {
        // A null page adds nothing but still triggers a full redraw.
        this.list.addAll(list == null ? new ArrayList<>() : list);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar) ImageView ivAvatar;
        @BindView(R.id.v_avatar) View vAvatar;
        @BindView(R.id.tv_time) TextView tvTime;
        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.recycler_view) RecyclerView recyclerView;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
