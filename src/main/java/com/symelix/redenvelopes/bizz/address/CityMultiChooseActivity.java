/*
 * Lets the user tick several cities and returns them to the caller. The presenter's city list
 * fills both cities and a parallel list of names shown in a multiple-choice ListView, so row i
 * always belongs to cities.get(i). The header's right button runs done. It collects the checked
 * rows as maps with two keys and finishes with RESULT_OK, or stays open with a prompt when nothing
 * is ticked. Back finishes with no result, which the caller sees as RESULT_CANCELED.
 */
package com.symelix.redenvelopes.bizz.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.CityListResult;
import com.symelix.redenvelopes.widget.HeaderBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.qqtheme.framework.entity.Province;

/**
 * @description 多选城市（精准广告的投放城市）：完成时返回 "result"，每个城市一个 {cityGuid, cityName}
 */
public class CityMultiChooseActivity extends BaseMVPActivity<ChooseCityPage.Presenter> implements ChooseCityPage.View {

    private ListView listView;
    /**
     * Indexes match ListView positions. done depends on that to turn checked rows back into guids.
     */
    private final List<CityListResult.City> cities = new ArrayList<>();

    public static void actionStartForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CityMultiChooseActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_multi_choose);
        setImmersive();
        HeaderBar headBar = findViewById(R.id.head_bar);
        headBar.setOnBackClickListener(v -> finish());
        headBar.setOnRightClickListener(v -> done());
        listView = findViewById(R.id.list_view);
        // Multiple choice lets isItemChecked report a tick for each row on its own.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        presenter.getData();
    }

    @Override
    public ChooseCityPage.Presenter initPresenter() {
        return new ChooseCityPresenter(this);
    }

    @Override
    public void setData(CityListResult cityListResult) {
        // Cleared before refilling so that a second load does not duplicate cities or shift
        // indexes away from the rows.
        cities.clear();
        if (cityListResult.getCityList() != null) {
            cities.addAll(cityListResult.getCityList());
        }
        List<String> names = new ArrayList<>();
        for (CityListResult.City city : cities) {
            names.add(city.getName());
        }
        // The built-in multiple-choice row draws the check mark that the choice mode tracks.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
    }

    @Override
    public void onAddressDataGet(ArrayList<Province> options1Items) {
    }

    private void done() {
        ArrayList<HashMap<String, String>> result = new ArrayList<>();
        for (int i = 0; i < cities.size(); i++) {
            // For example, with rows 0 and 2 ticked out of three, result holds two maps, for
            // cities 0 and 2.
            if (listView.isItemChecked(i)) {
                HashMap<String, String> map = new HashMap<>();
                map.put("cityGuid", cities.get(i).getGuid());
                map.put("cityName", cities.get(i).getName());
                result.add(map);
            }
        }
        // With no city ticked the page stays open, so the caller never gets an empty result.
        if (result.isEmpty()) {
            showMsg("请选择城市");
            return;
        }
        // An ArrayList of HashMap is Serializable, so the caller reads it back with
        // getSerializableExtra("result").
        setResult(RESULT_OK, new Intent().putExtra("result", result));
        finish();
    }
}
