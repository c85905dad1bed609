/*
 * Shows a map centred on the device location, or on a fixed point when location permission is
 * missing, and lists nearby addresses around the map centre. When the camera stops, the location
 * changes or the city label changes, poi() searches within 1000 metres of the stored latitude and
 * longitude and rebuilds the list adapter. The first result's city fills the label, and its city
 * code is saved to shared preferences. Tapping the city row or the street row opens another
 * chooser and closes this screen. The activity forwards its lifecycle calls to the MapView.
 */
package com.symelix.redenvelopes.bizz.address;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.BaseActivity;
import com.symelix.redenvelopes.bean.MapAddress;
import com.symelix.redenvelopes.utils.L;
import com.symelix.redenvelopes.utils.SPUtils;
import com.symelix.redenvelopes.widget.DefaultTextWatcher;
import com.symelix.redenvelopes.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

public class ChoseAddressActivity extends BaseActivity implements View.OnClickListener {
    private MapView mMapView = null;
    /**
     * 地址对象
     */
    private LinearLayout mCityLin;
    private TextView mCityText, street_Text;
    private UiSettings mUiSettings;
    private AMap aMap = null;
    /**
     * Centre of the last camera stop or location fix, read by poi(); both stay 0.0 until one of
     * those callbacks sets them.
     */
    private double latitude, longitude;
    /**
     * city comes from the first POI of the latest search and is passed to the next screen;
     * cityCode is also saved under the Cityredcode key.
     */
    private String city, cityCode;
    /**
     * 附近地址对象
     */
    private ArrayList<MapAddress> arrayList = new ArrayList<>();
    /**
     * 上下文
     */
    private Context context;
    private RecyclerView mRecyclerView;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ChoseAddressActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choseaddress_activity);
        setImmersive();//透明状态栏
        setLightStatusBarMode();//浅色模式
        context = this;
        // initView has to run first because it finds mMapView; the map must then get onCreate
        // before baiduMapInit asks it for the AMap.
        initView();
        mMapView.onCreate(savedInstanceState);
        baiduMapInit();
    }

    private void initView() {
        mMapView = findViewById(R.id.map);
        mCityLin = findViewById(R.id.city_Lin);
        mCityLin.setOnClickListener(this);
        mCityText = findViewById(R.id.city_Text);
        street_Text = findViewById(R.id.street_Text);
        street_Text.setOnClickListener(this);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        HeaderBar head_bar = findViewById(R.id.head_bar);
        head_bar.setOnBackClickListener(view -> finish());
        // Any change to the city label starts a new nearby search, and poi() sets this label
        // itself; the check in poi() keeps that from repeating.
        mCityText.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                poi();
            }
        });
    }

    //地图初始化
    public void baiduMapInit() {
        // getMap is called only while aMap is null; later calls reuse the same AMap.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);//设置放大缩小控件
        mUiSettings.setZoomPosition(1);//设置放大缩小的图标的位置
        mUiSettings.setMyLocationButtonEnabled(false);//设置定位按钮
        mUiSettings.setAllGesturesEnabled(true);//设置所有手势使能
        mUiSettings.setScaleControlsEnabled(false);//设置标尺
        // Zooms to level 13 and keeps the current centre; the fallback branch below also uses zoom
        // 13 but with a target.
        CameraUpdate update = CameraUpdateFactory.zoomTo(13);
        aMap.animateCamera(update);
        mUiSettings.setLogoPosition(0);//水印
        mUiSettings.setLogoBottomMargin(-200);//水印底边距
        mUiSettings.setLogoLeftMargin(-200);//水印左边距
        // The branch follows the permission state at this moment: with permission the map tracks
        // the device and its location callback drives poi(); without it the camera is fixed on the
        // preset point.
        if (showGPSContacts()) {
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            // The AMap interval is in milliseconds, so 200000 means one location fix every 200
            // seconds.
            myLocationStyle.interval(200000);
            myLocationStyle.myLocationType(2);//连续定位，定位蓝点跟随设备移动
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            aMap.setMyLocationEnabled(true);// 可触发定位并显示定位层
        } else {
            LatLng ShangHai = new LatLng(31.245087, 121.506656);//上海中心
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(ShangHai, 13));
        }
        //对amap添加移动地图事件监听器
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            //在移动过程中回调
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            //在移动完成后回调
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Each finished pan or zoom re-centres the search on the camera target, not on the
                // device.
                latitude = cameraPosition.target.latitude;
                longitude = cameraPosition.target.longitude;
                poi();
            }
        });
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // A new device fix overwrites any centre that was set by panning, so the next
                // search follows the device.
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                poi();
            }
        });
    }

    /**
     * 检测定位权限
     */
    private boolean showGPSContacts() {

        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {//提示用户开户定位权限
            // The request code 200 identifies this request in any permission-result callback; the
            // dialog is asynchronous, so false is returned right away even if the user grants
            // permission afterwards.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
            Toast.makeText(context, "请打开定位权限！", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }

    }

    private void poi() {
        //初始化poi参数
        PoiSearch.Query Pquery = new PoiSearch.Query("", "", "");
        // At most 15 POIs come back per page, so the list shows no more than 15 rows, and fewer
        // after the snippet filter below.
        Pquery.setPageSize(15);
        PoiSearch poiSearch = new PoiSearch(this, Pquery);
        //传入的位置点，大小为1000
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1000));
        //监听周边点结果
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(final PoiResult result, int i) {
                // A failed search, a null result or a null POI list leaves the current list and
                // adapter unchanged.
                if (i != AMapException.CODE_AMAP_SUCCESS || result == null || result.getPois() == null) {
                    return;
                }
                // Cleared only after a usable result arrives, so each search rebuilds the list
                // from scratch instead of appending to it.
                arrayList.clear();
                final List<PoiItem> list = result.getPois();
                if (list.size() > 0) {
                    // Only the first POI sets cityCode and the saved preference; an empty result
                    // keeps the old values but still installs an empty adapter.
                    cityCode = list.get(0).getCityCode();
                    SPUtils.put(context, "Cityredcode", cityCode);
                    //获取城市
                    if (city == null || !city.equals(list.get(0).getCityName())) {
                        // Setting the label fires the text watcher, which calls poi() again;
                        // updating it only when the city name differs lets that chain stop once
                        // the city is settled.
                        city = list.get(0).getCityName();
                        mCityText.setText(city);
                    }
                }
                for (int t = 0; t < list.size(); t++) {
                    MapAddress ad = new MapAddress();

                    // Every row gets the shared city name taken from the first POI (or kept from
                    // an earlier search), while the city code and the PCD text come from the row's
                    // own POI.
                    ad.setCity(city);//城市

                    ad.setCitycode(list.get(t).getCityCode());
                    ad.setName(list.get(t).toString());
                    L.d("getDirection" + list.get(t).getIndoorData());
                    ad.setStress(list.get(t).getSnippet());
                    ad.setLa(list.get(t).getLatLonPoint().getLatitude());
                    ad.setLo(list.get(t).getLatLonPoint().getLongitude());
                    ad.setPCD(list.get(t).getProvinceName() + " " + list.get(t).getCityName() + " " + list.get(t).getAdName());
                    ad.setAdCode(list.get(t).getAdCode());
                    // Rows with an empty snippet are built but dropped here, so the list can be
                    // shorter than the search result.
                    if (!TextUtils.isEmpty(list.get(t).getSnippet())) {
                        arrayList.add(ad);
                    }
                    L.d("getAdCode()=" + list.get(t).getSnippet());

                }
                // A fresh adapter replaces the previous one after each usable search result.
                MapAddressAda positionadapter = new MapAddressAda(context, 0, ChoseAddressActivity.this);
                positionadapter.setData(arrayList);
                mRecyclerView.setAdapter(positionadapter);
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
            }
        });
        //查询
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.city_Lin://切换城市
                Intent intent = new Intent(this, ChoseCityActivity.class);
                // city may still be null if no search result has arrived yet; finish() follows, so
                // pressing back from the city chooser does not return here.
                intent.putExtra("DATA", city);
                startActivity(intent);
                finish();
                break;
            case R.id.street_Text://选择地址
                Intent resultIntent = new Intent(context, ChoseStreetActivty.class);
                // The street chooser gets the current city under the key city, and this screen
                // also finishes.
                resultIntent.putExtra("city", city);
                startActivity(resultIntent);
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume (),实现地图生命周期管理
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause (),实现地图生命周期管理
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        if (mMapView != null) {
            // Storing the map state in outState lets mMapView.onCreate(savedInstanceState) restore
            // it when the activity is recreated.
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }
}
