/*
 * Lists the people who signed up for an activity, one plain TextView per row showing nickname and
 * sign-up time. It owns its own list: setList replaces the contents for a fresh load, and addList
 * appends a later page. Rows are built in code, with no layout file.
 */
package com.symelix.redenvelopes.bizz.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.symelix.redenvelopes.bean.ActDetailsRegistersResult;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：活动详情里的报名人：昵称和报名时间
 */
public class EnrollPeopleAdapter extends BaseAdapter {
    private final Context context;
    private final List<ActDetailsRegistersResult.Register> list = new ArrayList<>();

    public EnrollPeopleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears and redraws even when dataList is null, so passing null empties the list on screen.
     */
    public void setList(List<ActDetailsRegistersResult.Register> dataList) {
        list.clear();
        if (dataList != null) {
            list.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    /**
     * A null or empty page is ignored without a redraw, so loading past the last page changes
     * nothing.
     */
    public void addList(List<ActDetailsRegistersResult.Register> dataList) {
        if (dataList != null && !dataList.isEmpty()) {
            list.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ActDetailsRegistersResult.Register getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a recycled view that is a TextView is reused. Anything else is replaced with a new
        // TextView.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // Padding is given in raw pixels, so the spacing looks different across screen densities.
        tv.setPadding(30, 20, 30, 20);
        ActDetailsRegistersResult.Register r = list.get(position);
        // Two spaces separate nickname and time, e.g. "Amy  2:30".
        tv.setText(String.format("%s  %s", r.getNickname(), r.getCreateTime()));
        return tv;
    }
}
