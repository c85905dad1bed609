/*
 * Searches places in one city by keyword with the AMap POI search and lists the hits with
 * MapAddressAda. Every text change runs a new asynchronous search for the trimmed input. Each
 * successful response becomes a new list of MapAddress built from its POIs and replaces the
 * adapter. Tapping a row is handled by the adapter, which stores the address and finishes this
 * page.
 */
package com.symelix.redenvelopes.bizz.address;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.BaseActivity;
import com.symelix.redenvelopes.bean.MapAddress;
import com.symelix.redenvelopes.widget.DefaultTextWatcher;
import com.symelix.redenvelopes.widget.HeaderBar;

import java.util.ArrayList;

/**
 * @description 在一个城市里按关键字搜索地址（POI），选中后同地图选点一样写入SP
 */
public class ChoseStreetActivty extends BaseActivity {

    /**
     * Comes from the "city" extra set by ChoseCityActivity. It limits the search area and fills
     * the header.
     */
    private String city;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_street);
        setImmersive();
        city = getIntent().getStringExtra("city");
        HeaderBar headBar = findViewById(R.id.head_bar);
        headBar.setOnBackClickListener(v -> finish());
        ((TextView) findViewById(R.id.city_Text)).setText(city);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        EditText etSearch = findViewById(R.id.et_search);
        etSearch.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit, so typing a word starts one search per keystroke. The
                // response that arrives last is the one shown.
                search(s.toString().trim());
            }
        });
    }

    private void search(String keyword) {
        // Clearing the input starts no search, and the last results stay on screen.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // The empty second argument sets no POI category, so any kind of place can match.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", city);
        // Only the first 15 hits are requested. There is no paging.
        query.setPageSize(15);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int i) {
                // Failed or empty responses return early and leave the current list as it is.
                if (i != AMapException.CODE_AMAP_SUCCESS || result == null || result.getPois() == null) {
                    return;
                }
                ArrayList<MapAddress> list = new ArrayList<>();
                for (PoiItem item : result.getPois()) {
                    MapAddress ad = new MapAddress();
                    ad.setCity(item.getCityName());
                    ad.setCitycode(item.getCityCode());
                    ad.setName(item.toString());
                    ad.setStress(item.getSnippet());
                    ad.setLa(item.getLatLonPoint().getLatitude());
                    ad.setLo(item.getLatLonPoint().getLongitude());
                    // The region is joined with single spaces, in the form "<province> <city>
                    // <district>".
                    ad.setPCD(item.getProvinceName() + " " + item.getCityName() + " " + item.getAdName());
                    ad.setAdCode(item.getAdCode());
                    list.add(ad);
                }
                // The adapter is built with this page as its activity, so a tap finishes this
                // page. Type 0 selects the default row style.
                MapAddressAda adapter = new MapAddressAda(ChoseStreetActivty.this, 0, ChoseStreetActivty.this);
                adapter.setData(list);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
            }
        });
        // Returns at once. Results reach onPoiSearched later on the callback the search library
        // uses.
        poiSearch.searchPOIAsyn();
    }
}
