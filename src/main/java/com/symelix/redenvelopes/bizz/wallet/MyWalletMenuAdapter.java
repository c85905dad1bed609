/*
 * Shows the names from a copied list of SystemDictionaryItem, one centered, vertically padded
 * TextView per cell.
 */
package com.symelix.redenvelopes.bizz.wallet;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.symelix.redenvelopes.bean.SystemDictionaryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：钱包菜单（服务器下发的字典项），每格显示名称
 */
public class MyWalletMenuAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Filled once from a copy, so the caller's later changes to its list do not reach this
     * adapter; a null list leaves it empty.
     */
    private final List<SystemDictionaryItem> list = new ArrayList<>();

    public MyWalletMenuAdapter(Context context, List<SystemDictionaryItem> list) {
        this.context = context;
        if (list != null) {
            this.list.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SystemDictionaryItem getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView only when it is a TextView; a null convertView fails the instanceof
        // check, so a new view is built.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        tv.setGravity(Gravity.CENTER);
        // Padding of 30 raw pixels at top and bottom, not scaled by density.
        tv.setPadding(0, 30, 0, 30);
        tv.setText(list.get(position).getName());
        return tv;
    }
}
