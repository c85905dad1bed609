/*
 * Feeds a list view from a list of GroupDataResult.User records. The constructor keeps the
 * caller's list by reference, and the count and item lookups read it by position. getView fills
 * one row per user with a circular avatar loaded through Glide, the nickname, the creation time
 * and a reminder label. Because the list is not copied, changes the caller makes to it appear when
 * the list view next asks for rows.
 */
package com.symelix.redenvelopes.bizz.mission.groupredenve;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.GroupDataResult;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for the group's invite records: avatar, nickname, time and whether a reminder SMS
 * can still be sent ("1") or was already sent ("2"). A tap on a "1" row sends the reminder.
 */
public class FriendAdapter extends BaseAdapter {

    private Context context;
    private List<GroupDataResult.User> list;

    public FriendAdapter(Context context, List<GroupDataResult.User> list) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 instead of throwing; a non-null
        // list is stored as given, not copied.
        this.list = list == null ? new ArrayList<GroupDataResult.User>() : list;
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
        // The position doubles as the id, so an id follows the row's place in the list, not the
        // user in it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when the list view has no recycled row to hand over. A recycled
        // row still holds the previous user's values, which is why every field below is set on
        // each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_group_friend, parent, false);
        }
        // The sms label below shows the reminder text only when getSendSms() equals "1"; any other
        // value, null included, gives the already-reminded text, since "1".equals(null) is false.
        GroupDataResult.User user = list.get(position);
        // The avatar path is appended to a fixed host prefix; the default avatar shows while
        // loading and again if the load fails, and circleCrop makes the image round.
        Glide.with(context)
                .load("http://img.app.example/" + user.getAvatrPath())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_avatar)
                        .circleCrop()
                        .error(R.drawable.default_avatar))
                .into((ImageView) convertView.findViewById(R.id.iv_avatar));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(user.getNickname());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(user.getCreateTime());
        ((TextView) convertView.findViewById(R.id.tv_sms)).setText("1".equals(user.getSendSms()) ? "短信提醒" : "已提醒");
        return convertView;
    }
}
