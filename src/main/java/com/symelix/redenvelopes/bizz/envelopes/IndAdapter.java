/*
 * Adapter for a ListView or Spinner that shows one industry name per row. getItem returns the
 * Industry object, so click handlers can read it directly.
 */
package com.symelix.redenvelopes.bizz.envelopes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.IndustryResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The industries of the home map's filter popup, one name per row; the first is "全部".
 */
public class IndAdapter extends BaseAdapter {
    private Context context;
    private List<IndustryResult.Industry> list;

    public IndAdapter(Context context, List<IndustryResult.Industry> list) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        this.list = list == null ? new ArrayList<>() : list;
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

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null root drops the layout_* attributes of the row's root element;
            // the lint warning about this is suppressed.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ind_filter, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(list.get(position).getName());
        return convertView;
    }
}
