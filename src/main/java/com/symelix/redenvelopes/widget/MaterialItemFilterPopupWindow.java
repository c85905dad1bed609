/*
 * Dropdown popup that shows dictionary item names in a ListView; tapping a row hands the matching
 * item to the listener and closes the popup.
 */
package com.symelix.redenvelopes.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.symelix.redenvelopes.bean.SystemDictionaryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 素材筛选下拉框：列出字典项，点选一项回调并关闭
 */
public class MaterialItemFilterPopupWindow extends PopupWindow {

    public interface OnItemSelectListener {
        void onSelect(SystemDictionaryItem item);
    }

    public MaterialItemFilterPopupWindow(Context context, OnItemSelectListener listener, List<SystemDictionaryItem> items) {
        super(context);
        // A null list becomes empty, so the popup shows an empty list instead of failing in the
        // loop.
        List<SystemDictionaryItem> list = items == null ? new ArrayList<>() : items;
        List<String> names = new ArrayList<>();
        for (SystemDictionaryItem item : list) {
            names.add(item.getName());
        }
        ListView listView = new ListView(context);
        listView.setBackgroundColor(0xFFFFFFFF);
        // The names are copied in the same order as list, so the clicked row's position indexes
        // straight back into list.
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The listener is called without a null check, so callers must pass one.
            listener.onSelect(list.get(position));
            dismiss();
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x66000000));
    }
}
