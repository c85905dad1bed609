/*
 * Shows the followed merchants as a RecyclerView list and reports which row was tapped. The
 * fragment fills the backing list with setList for page one and appends later pages with addList.
 * Both redraw the whole list. Each bound row view carries its merchant object as a tag. A single
 * click handler, this adapter, reads that tag and passes the merchant to the registered listener.
 */
package com.symelix.redenvelopes.bizz.usercenter.concern;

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
import com.symelix.redenvelopes.bean.MyBizzConcernListResult;

import java.util.ArrayList;
import java.util.List;

public class ConcernBizzAdapter extends RecyclerView.Adapter<ConcernBizzAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Starts empty, so getItemCount is 0 until the first setList or addList.
     */
    private List<MyBizzConcernListResult.ConcernBizz> list = new ArrayList<>();
    private OnItemClickListener listener;

    @Override
    public ConcernBizzAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_concern_person, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Every row shares this adapter as its click listener, so one onClick serves all rows.
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ConcernBizzAdapter.ViewHolder holder, int position) {
        MyBizzConcernListResult.ConcernBizz person = list.get(position);
        // The tag is reset on every bind, so a recycled row view always reports the merchant it
        // currently shows.
        holder.itemView.setTag(person);
        // The avatar address is a fixed prefix joined to the merchant's avatar path. It is cropped
        // to a circle, and the default avatar shows while it loads and if the load fails.
        Glide.with(holder.ivFollowAvatar)
                .load("http://files.example/" + person.getAvatrPath())
                .apply(new RequestOptions()
                        .circleCrop()
                        .placeholder(R.drawable.default_avatar)
                        .error(R.drawable.default_avatar))
                .into(holder.ivFollowAvatar);
        holder.tvFollowName.setText(person.getNickname());
        holder.tvFollowSign.setText(person.getLabel());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        // The cast relies on onBindViewHolder having set a merchant as the tag. Taps are ignored
        // when no listener is registered.
        MyBizzConcernListResult.ConcernBizz person = (MyBizzConcernListResult.ConcernBizz) v.getTag();
        if(listener!=null)listener.onItemClick(person);
    }

    /**
     * A null list becomes an empty list, which clears the rows. The given list object itself is
     * kept, so a later addList appends into that same list.
     */
    public void setList(List<MyBizzConcernListResult.ConcernBizz> list) {
        if(list==null)list=new ArrayList<>();
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * A null or empty page adds nothing but still triggers a full redraw.
     */
    public void addList(List<MyBizzConcernListResult.ConcernBizz> list) {
        if(list==null)list=new ArrayList<>();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_follow_avatar)
        ImageView ivFollowAvatar;
        @BindView(R.id.tv_follow_name)
        TextView tvFollowName;
        @BindView(R.id.tv_follow_sign)
        TextView tvFollowSign;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(MyBizzConcernListResult.ConcernBizz concernBizz);
    }
}
