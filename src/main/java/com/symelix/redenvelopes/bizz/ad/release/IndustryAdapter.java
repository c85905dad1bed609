/*
 * Backs an industry grid as a list adapter where each row is a CheckBox whose text and checked
 * state come from the Industry at that position. setCheck edits the checked flags held on the
 * Industry objects themselves and asks the grid to redraw. getSelect reads those same flags back
 * in list order. In radio mode one item is checked at a time; otherwise each call toggles one
 * item.
 */
package com.symelix.redenvelopes.bizz.ad.release;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.IndustryResult;

import java.util.ArrayList;
import java.util.List;

public class IndustryAdapter extends BaseAdapter {
    private Context context;
    private List<IndustryResult.Industry> list;
    private boolean radioMode;

    IndustryAdapter(Context context, List<IndustryResult.Industry> list, boolean radioMode) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        this.list = list == null ? new ArrayList<>() : list;
        this.radioMode = radioMode;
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
        ViewHolder holder;
        // Rows are recycled: a row is inflated and its holder stored as the view tag only when no
        // old row is passed in.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_industry, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        IndustryResult.Industry item = list.get(position);
        holder.tag.setText(item.getName());
        holder.tag.setChecked(item.isChecked());
        return convertView;
    }

    void setCheck(int posi) {
        // Radio mode checks only posi and unchecks the rest, so a posi outside the list leaves
        // nothing checked.
        if (radioMode) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setChecked(i == posi);
            }
        } else {
            // Toggle mode ignores a posi at or past the end of the list.
            if (posi < list.size())
                list.get(posi).setChecked(!(list.get(posi).isChecked()));
        }
        notifyDataSetChanged();
    }

    List<IndustryResult.Industry> getSelect() {
        List<IndustryResult.Industry> selectList = new ArrayList<>();
        for (IndustryResult.Industry i : list) {
            if (i.isChecked()) selectList.add(i);
        }
        return selectList;
    }

    static class ViewHolder {
        @BindView(R.id.tag)
        CheckBox tag;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
