/*
 * Feeds a list of SystemDictionaryItem entries to an AdapterView, one row per entry, built from
 * the item_big_ip layout. getView inflates a row only when no recycled view is offered, and stores
 * a ButterKnife-bound ViewHolder as the row's tag. It then fills the icon, name and remarks, and
 * sets a divider's visibility from the row position.
 */
package com.symelix.redenvelopes.bizz.chat;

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
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.SystemDictionaryItem;

import java.util.ArrayList;

public class BigIPAdapter extends BaseAdapter {

    private Context context;
    private java.util.List<SystemDictionaryItem> list;

    public BigIPAdapter(Context context, java.util.List<SystemDictionaryItem> list) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 and no method dereferences null.
        this.list = list != null ? list : new ArrayList<SystemDictionaryItem>();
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
        // The position doubles as the id, so an item's id changes if entries before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder is kept as the view's tag, so a recycled row skips the view lookups and only
        // its contents are refilled.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_big_ip, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SystemDictionaryItem dictionaryItem = list.get(position);
        // The icon value is appended to a fixed base address, so it is used as a relative file
        // path.
        Glide.with(holder.ivIcon.getContext())
                .load("http://file.example/" + dictionaryItem.getIcon())
                .into(holder.ivIcon);
        holder.tvName.setText(dictionaryItem.getName());
        holder.tvIntro.setText(dictionaryItem.getRemarks());
        // Positions 2, 5 and 8 hide the divider because (position + 1) is 3, 6 and 9; positions 0,
        // 1, 3 and 4 show it. The else branch is required because a recycled row keeps whatever
        // visibility it had before.
        if ((position + 1) % 3 == 0) {
            holder.divideV.setVisibility(View.GONE);
        } else {
            holder.divideV.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_intro)
        TextView tvIntro;
        @BindView(R.id.divide_v)
        View divideV;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
