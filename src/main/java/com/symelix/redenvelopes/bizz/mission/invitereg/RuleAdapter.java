/*
 * Backs a grid with a list of SystemDictionaryItem objects, one cell per item, and each cell is
 * the inflated layout's root view used directly as a TextView that shows the item's name. As in
 * the group friend adapter, a null list becomes an empty one and any other list is kept by
 * reference.
 */
package com.symelix.redenvelopes.bizz.mission.invitereg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.SystemDictionaryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter for the invite reward rules: one cell per dictionary item, showing its name
 * (padding items have an empty name).
 */
public class RuleAdapter extends BaseAdapter {

    private Context context;
    private List<SystemDictionaryItem> list;

    public RuleAdapter(Context context, List<SystemDictionaryItem> list) {
        this.context = context;
        this.list = list == null ? new ArrayList<SystemDictionaryItem>() : list;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The cast below requires item_rule's root view to be a TextView, or it throws
            // ClassCastException. A recycled cell is reused as it is, and only its text is
            // replaced.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rule, parent, false);
        }
        ((TextView) convertView).setText(list.get(position).getName());
        return convertView;
    }
}
