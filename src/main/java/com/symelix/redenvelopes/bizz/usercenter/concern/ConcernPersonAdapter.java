/*
 * Shows the users the current user follows as a RecyclerView list and reports which row was
 * tapped. Callers set page one with setList and append later pages with addList, and each call
 * redraws every row. Each bound row view stores its user object as a tag. The adapter's single
 * onClick reads that tag and forwards the user to the registered listener. It uses the same row
 * layout as the merchant list.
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
import com.symelix.redenvelopes.bean.MyConcernListResult;

import java.util.ArrayList;
import java.util.List;

public class ConcernPersonAdapter extends RecyclerView.Adapter<ConcernPersonAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Empty until setList or addList is called, so the list starts with zero rows.
     */
    private List<MyConcernListResult.ConcernPerson> list = new ArrayList<>();
    private OnItemClickListener listener;

    @Override
    public ConcernPersonAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_concern_person, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // All rows share this adapter as click listener; the tapped row is identified by its tag,
        // not its position.
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ConcernPersonAdapter.ViewHolder holder, int position) {
        MyConcernListResult.ConcernPerson person = list.get(position);
        // Setting the tag on each bind keeps recycled row views pointing at the user they
        // currently show.
        holder.itemView.setTag(person);
        // The avatar address is a fixed prefix joined to the user's avatar path. It is cropped to
        // a circle, with the default avatar shown while loading and on failure.
        Glide.with(holder.ivFollowAvatar)
                .load("http://files.example/" + person.getAvatrPath())
                .apply(new RequestOptions()
                        .circleCrop()
                        .placeholder(R.drawable.default_avatar)
                        .error(R.drawable.default_avatar))
                .into(holder.ivFollowAvatar);
        holder.tvFollowName.setText(person.getNickname());
        // The second text line shows the user's signature, where the merchant list shows a label.
        holder.tvFollowSign.setText(person.getSignature());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        // Casting depends on the tag set in onBindViewHolder. Nothing happens if no listener is
        // set.
        MyConcernListResult.ConcernPerson person = (MyConcernListResult.ConcernPerson) v.getTag();
        if(listener!=null)listener.onItemClick(person);
    }

    /**
     * Null becomes an empty list, clearing the rows. The caller's list object is stored as is, and
     * a later addList appends into it.
     */
    public void setList(List<MyConcernListResult.ConcernPerson> list) {
        if(list==null)list=new ArrayList<>();
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * A null or empty argument adds no rows but still redraws the whole list.
     */
    public void addList(List<MyConcernListResult.ConcernPerson> list) {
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
        void onItemClick(MyConcernListResult.ConcernPerson concernPerson);
    }
}
