/*
 * Popup with a ListView of city names. The constructor merges the usual cities and then all cities
 * into one list without duplicates. A tap passes the tapped name to the listener and then
 * dismisses.
 */
package com.symelix.redenvelopes.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.symelix.redenvelopes.bean.CityListResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市下拉框：常用城市在前，其后是全部城市；点选一个城市把城市名交给监听器
 */
public class ChooseCityPopupWindow extends PopupWindow {

    public interface OnCitySelectListener {
        void onSelect(String city);
    }

    /**
     * Also the adapter's backing list, so the position from a click maps straight to
     * names.get(position).
     */
    private final List<String> names = new ArrayList<>();
    private OnCitySelectListener listener;

    public ChooseCityPopupWindow(Context context, CityListResult data) {
        super(context);
        // data itself must not be null, while either list may be null because addNames skips it.
        // Usual cities go first, so a name that appears again in the full list keeps its earlier
        // place.
        addNames(data.getUsualCityList());
        addNames(data.getCityList());
        ListView listView = new ListView(context);
        listView.setBackgroundColor(0xFFFFFFFF);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onSelect(names.get(position));
            }
            dismiss();
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x66000000));
    }

    private void addNames(List<CityListResult.City> cities) {
        if (cities == null) {
            return;
        }
        for (CityListResult.City city : cities) {
            // Null names are skipped. contains scans the list linearly, so merging grows with the
            // square of the number of cities.
            if (city.getName() != null && !names.contains(city.getName())) {
                names.add(city.getName());
            }
        }
    }

    public void setListener(OnCitySelectListener listener) {
        this.listener = listener;
    }
}
