/*
 * Shows a list of fans in a RecyclerView, one row per MyFansListResult.Fan, and reports row taps
 * and follow-button taps to one OnItemClickListener. Each bind stores the row's Fan as the tag of
 * both the row and its CheckBox. The click and touch handlers read that tag back, so they act on
 * the fan that a recycled holder currently shows. setList replaces the list, addList appends to
 * it, and setFollowStatus changes a fan's follow value in place; every change redraws the whole
 * list.
 */
package com.symelix.redenvelopes.bizz.usercenter.fans;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.MyFansListResult;

import java.util.ArrayList;
import java.util.List;

public class FansAdapter extends RecyclerView.Adapter<FansAdapter.ViewHolder> implements View.OnClickListener{

    /**
     * Starts empty so getItemCount works before any data arrives, and it is never null because
     * setList turns a null argument into an empty list.
     */
    private List<MyFansListResult.Fan> list = new ArrayList<>();

    private OnItemClickListener listener;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fans, parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.itemView.setOnClickListener(this);
        // Returning true consumes every touch, so the CheckBox never toggles itself. Its checked
        // state changes only when setFollowStatus updates the fan and the row is bound again. The
        // listener fires once per gesture, on ACTION_UP.
        viewHolder.cbFollow.setOnTouchListener((v, event) -> {
            if (listener != null){
                if (event.getAction() == MotionEvent.ACTION_UP
                        && event.getX() >= 0 && event.getX() < v.getWidth()
                        && event.getY() >= 0 && event.getY() < v.getHeight()){
                    MyFansListResult.Fan fan = (MyFansListResult.Fan) v.getTag();
                    listener.onFollowClick(fan);
                }
            }
            return true;
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyFansListResult.Fan fan = list.get(position);
        holder.itemView.setTag(fan);
        holder.cbFollow.setTag(fan);
        Glide.with(holder.ivFollowAvatar).load("http://files.example/" + fan.getAvatrPath())
                .apply(new RequestOptions().circleCrop().placeholder(R.drawable.default_avatar)
                        .error(R.drawable.default_avatar))
                .into(holder.ivFollowAvatar);
        holder.tvName.setText(fan.getNickname());
        holder.tvSign.setText(fan.getSignature());
        // Only a value of 1 counts as followed. Any other value, such as 2 after an unfollow,
        // shows the unchecked state and the other label.
        holder.cbFollow.setChecked(fan.getConer() == 1);
        holder.cbFollow.setText(fan.getConer() == 1 ? "已关注" : "关注");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View view) {
        MyFansListResult.Fan fan = (MyFansListResult.Fan) view.getTag();
        if (listener != null){
            listener.onItemClick(fan);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_follow_avatar)
        ImageView ivFollowAvatar;
        @BindView(R.id.cb_follow)
        CheckBox cbFollow;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_sign)
        TextView tvSign;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setList(List<MyFansListResult.Fan> list) {
        // Keeps the given list object itself, not a copy, so a later addList appends into that
        // same object.
        this.list = list == null? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void addList(List<MyFansListResult.Fan> list) {
        if (list == null){
            list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(MyFansListResult.Fan item);
        void onFollowClick(MyFansListResult.Fan item);
    }

    /**
     * Changes only the first fan whose getUserGuid equals followerGuid; TextUtils.equals also
     * treats two nulls as equal. The list is redrawn even when nothing matched.
     */
    void setFollowStatus(String followerGuid, int status){
        for (MyFansListResult.Fan fan : list){
            if (TextUtils.equals(followerGuid, fan.getUserGuid())){
                fan.setConer(status);
                break;
            }
        }
        notifyDataSetChanged();
    }
}
