/*
 * ListView adapter that shows one row per user: a circular avatar, the nickname and an amount
 * formatted by CommonUtils.centToYuan. Rows are recycled. A ViewHolder is created only when a row
 * is first inflated and is kept in the view's tag, so later calls just rebind data.
 */
package com.symelix.redenvelopes.bizz.mission.inviteredenve;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.InviterFriendsData;
import com.symelix.redenvelopes.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class FriendAdapter extends BaseAdapter {

    private Context context;
    private List<InviterFriendsData.User> list;

    public FriendAdapter(Context context, List<InviterFriendsData.User> list) {
        this.context = context;
        // A null list becomes an empty list, so getCount returns 0 instead of failing.
        this.list = list == null ? new ArrayList<InviterFriendsData.User>() : list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions and carry no meaning beyond the current list order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and gets a holder stored in its tag; a recycled row reuses that
        // holder, so findViewById work happens once per row view.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ifre_user, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        InviterFriendsData.User user = list.get(position);

        // The avatar URL is a fixed prefix plus the user's avatar path; the default avatar shows
        // while loading and also on error.
        Glide.with(context)
                .load("http://files.example/" + user.getAvatrPath())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_avatar)
                        .circleCrop()
                        .error(R.drawable.default_avatar))
                .into(holder.ivAvatar);
        holder.tvName.setText(user.getNickname());
        holder.tvMoney.setText(CommonUtils.centToYuan(user.getOpenAmount()));

        return convertView;
    }

    /**
     * The fields are filled by ButterKnife.bind through the generated
     * FriendAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
