/*
 * Renders a list of Tag objects as checkboxes. It changes the caller's own Tag objects, so the
 * caller reads the chosen options back from its list. The constructor checks the first tag.
 * setSelect applies the rule that ties tag 0 to the others, then redraws the whole grid.
 */
package com.symelix.redenvelopes.bizz.cooperate.accuracyad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.Tag;

import java.util.List;

/**
 * 人群筛选表格（性别、年龄、职业、机型）：第0格是"全部"，选"全部"清掉其他选项，选其他项取消"全部"
 */
public class GridAdapter extends BaseAdapter {

    private final Context context;
    private final List<Tag> list;

    public GridAdapter(Context context, List<Tag> list) {
        this.context = context;
        this.list = list;
        // An empty list is accepted here, but setSelect would then throw for any position.
        if (!list.isEmpty()) {
            list.get(0).setCheck(true);
        }
    }

    /**
     * 切换一格的选中状态
     */
    public void setSelect(int position) {
        // Choosing tag 0 never unchecks it. Example with [all, A, B]: tap A, and A is checked, any
        // is true, so all is unchecked. Tap A again, and nothing is checked, so all is checked
        // again.
        if (position == 0) {
            for (Tag tag : list) {
                tag.setCheck(false);
            }
            list.get(0).setCheck(true);
        } else {
            Tag tag = list.get(position);
            tag.setCheck(!tag.isChecked());
            boolean any = false;
            for (int i = 1; i < list.size(); i++) {
                any |= list.get(i).isChecked();
            }
            list.get(0).setCheck(!any);
        }
        notifyDataSetChanged();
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_industry, parent, false);
        }
        // Each checkbox's state is set from its Tag on every bind, because convertView may be a
        // recycled row.
        CheckBox box = convertView.findViewById(R.id.tag);
        box.setText(list.get(position).getName());
        box.setChecked(list.get(position).isChecked());
        return convertView;
    }
}
