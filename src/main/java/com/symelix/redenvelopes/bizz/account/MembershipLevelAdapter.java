/*
 * Shows a fixed list of membership levels in a ListView. Each row is inflated from one layout and
 * filled with an Item's level and range strings. The list passed in is kept as given, so it sets
 * both the row count and the row order.
 */
package com.symelix.redenvelopes.bizz.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.symelix.redenvelopes.R;

import java.util.List;

/**
 * 会员等级表：每行一个等级与其经验值范围
 */
public class MembershipLevelAdapter extends BaseAdapter {

    private final Context context;
    private final List<Item> list;

    public MembershipLevelAdapter(Context context, List<Item> list) {
        this.context = context;
        this.list = list;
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
        // Rows have no ids of their own, so the position is used as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are. Only a null convertView inflates a new layout,
        // with attachToRoot false, as the adapter contract requires.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mem_level, parent, false);
        }
        Item item = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_lv)).setText(item.level);
        ((TextView) convertView.findViewById(R.id.tv_range)).setText(item.range);
        return convertView;
    }

    /**
     * A plain holder of two display strings. The adapter reads its private fields directly, which
     * works because Item is nested in the adapter.
     */
    public static class Item {
        private final String level;
        private final String range;

        public Item(String level, String range) {
            this.level = level;
            this.range = range;
        }
    }
}
