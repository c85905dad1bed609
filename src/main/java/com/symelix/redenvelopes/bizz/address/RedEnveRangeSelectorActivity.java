/*
 * Lets the user pick where a red envelope can be seen (nearby, same city or nationwide) on an AMap
 * view and returns that choice to the caller. The map camera centre, kept in mLa/mLo by the camera
 * listener, is the chosen point; the radio group sets range and draws or clears a 3 km circle
 * around that centre. The city button goes through the presenter to a picker, and the chosen name
 * is geocoded to move the camera. Confirming reverse-geocodes the centre, and onRegeocodeSearched
 * packs the address, codes and range into the result before finishing.
 */
package com.symelix.redenvelopes.bizz.address;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.Province;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.CityListResult;
import com.symelix.redenvelopes.utils.AddressDataUtils;
import com.symelix.redenvelopes.utils.ScreenUtils;
import com.symelix.redenvelopes.utils.TextSelectUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.ChooseCityPopupWindow;
import com.symelix.redenvelopes.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc:  发包时选择地址
 */
public class RedEnveRangeSelectorActivity extends BaseMVPActivity<ChooseCityPage.Presenter>
        implements ChooseCityPage.View, GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.btn_select_city)
    TextView btnSelectCity;
    /**
     * Rebuilt on every setData call, so each city list the presenter delivers gets a fresh popup.
     */
    private ChooseCityPopupWindow cityPopupWindow;
    // 地图上的圆
    private List<Circle> circles = new ArrayList<>();
    // 移动之后的中心点经纬度
    private double mLa;
    private double mLo;
    /**
     * Last device fix, written only by the location listener; both stay 0.0 until the first fix
     * arrives, and iv_loc animates to them as they are.
     */
    private double myLa, myLo;
    // 发包范围默认全国 (1 附近, 2 同城, 3 全国)
    private int range = 3;

    /**
     * The caller gets the selection in onActivityResult under requestCode, with extras cityCode,
     * adCode, latitude, longitude, range, rangeDes and position.
     */
    public static void actionStartForResult(Activity activity , int requestCode){
        Intent intent = new Intent(activity,RedEnveRangeSelectorActivity.class);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selector_red_enve_range);
        ButterKnife.bind(this);
        setImmersive();
        // mapView.onCreate has to run before initView calls getMap, and ButterKnife.bind must come
        // first so mapView is not null here.
        mapView.onCreate(savedInstanceState);
        initView();
    }

    private void initView(){
        headBar.setOnBackClickListener(view -> finish());
        AMap map = mapView.getMap();
        // 设置镜头位置
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(31.225247, 121.472644),13f));
        // 获取到当前的settings
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(true); //显示默认的定位按钮
        uiSettings.setRotateGesturesEnabled(false);  //不允许旋转手势
        uiSettings.setZoomControlsEnabled(false);   //不显示放大缩小按钮
        uiSettings.setScaleControlsEnabled(true);   // 显示缩放比条
        // This second call overrides the first, so the built-in location button ends up hidden;
        // iv_loc stands in for it.
        uiSettings.setMyLocationButtonEnabled(false); // 自定义一个定位按钮
        uiSettings.setLogoBottomMargin(-48); // 去掉Logo

        // 设置地图可显示我的定位
        map.setMyLocationEnabled(true);
        // 拉近地图
        map.moveCamera(CameraUpdateFactory.zoomTo(12f));
        // 设置用户的定位监听
        map.setOnMyLocationChangeListener(location -> {
            myLa = location.getLatitude();
            myLo = location.getLongitude();
        });
        // 设置地图的移动监听
        map.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // Clears while the camera is moving so a circle is not left at the old centre;
                // onCameraChangeFinish draws it again at the new one.
                clearCircles();
            }
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                mLa = cameraPosition.target.latitude;
                mLo = cameraPosition.target.longitude;
                // Only the nearby option shows a circle; city and country ranges follow the map
                // centre with no overlay.
                if (radioGroup.getCheckedRadioButtonId() == R.id.rb_range_nearby){
                    addCircle(mLa, mLo);
                }
            }
        });
        // 设置选择器的的监听
        radioGroup.setOnCheckedChangeListener((radioGroup1, btnId) -> {
            switch (btnId){
                case R.id.rb_range_nearby:
                    // addCircle does not clear first, so checking nearby again while a circle is
                    // shown adds a second circle at the same centre.
                    addCircle(mLa, mLo);
                    range = 1;
                    break;
                case R.id.rb_range_city:
                    clearCircles();
                    range = 2;
                    break;
                case R.id.rb_range_country:
                    clearCircles();
                    range = 3;
                    break;
            }
        });
        //  拿到默认定位，进行绘制移动
        if (checkPermissions().isEmpty()) {
            MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);// 设置定位模式
            myLocationStyle.strokeWidth(0); // 设置定位圈的线条粗细 0 透明
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0)); // 设置定位圈的线条颜色
            // Zero stroke width plus fully transparent stroke and fill colours hide the accuracy
            // circle around the location dot.
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0)); // 设置定位圈的填充颜色
            map.setMyLocationStyle(myLocationStyle);
        }else {
            requestPermission(checkPermissions());
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Each lifecycle callback is passed on to the MapView, which needs them to save, resume,
        // pause and release the map.
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @OnClick({R.id.btn_select_city, R.id.btn_determine, R.id.iv_loc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_select_city:
                // The presenter answers asynchronously through setData or onAddressDataGet, and
                // both end in moveToCity.
                presenter.getAreaData(context, UserInfoUtils.getUserInfo(context).getGuid());
                break;
            case R.id.btn_determine:
                // Confirm uses the camera centre, not the device location; the activity finishes
                // only when the reverse geocode succeeds.
                searchAddress(mLa, mLo);
                break;
            case R.id.iv_loc:
                if (mapView == null || mapView.getMap() == null) {return;}
                //  拿到默认定位，进行绘制移动
                if (checkPermissions().isEmpty()) {
                    // Tapping the location button without permission asks for it instead of
                    // moving; after a grant the user has to tap again to move.
                    mapView.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(myLa, myLo), 12f));
                }else {
                    requestPermission(checkPermissions());
                }
                break;
        }
    }

    // 获取地址
    private void searchAddress(double la, double lo) {
        // The dialog is dismissed in onRegeocodeSearched on both success and failure.
        showLoadingDialog();
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(this);
        LatLonPoint latLonPoint = new LatLonPoint(la, lo);
        // The 200 is the search radius in metres around the point; the point is tagged as map
        // coordinates.
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200f, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(regeocodeQuery);
    }

    // 移除掉圆圈
    private void clearCircles(){
        // Removes each circle from the map before emptying the list, so no overlay is left behind
        // that the list no longer tracks.
        for (Circle circle : circles) {
            circle.remove();
        }
        circles.clear();
    }

    // 绘制一个圈
    private void addCircle(double la,double lo){
        // Every circle is 3000 m, matching the "3公里内可见" text that getRangeDes gives for range 1;
        // the stroke is 2 dp turned into pixels for this screen.
        if (mapView == null || mapView.getMap() == null) {return;}
        CircleOptions circleOptions = new CircleOptions()
                .center(new LatLng(la, lo))// 圆心位置
                .radius(3000)// 半径,单位是米
                .fillColor(Color.TRANSPARENT) // 圆内区域的填充色
                .strokeColor(ContextCompat.getColor(context, R.color.midGray)) // 边界线颜色
                .strokeWidth(ScreenUtils.dp2px(context, 2));  //边界线粗细
        Circle circle = mapView.getMap().addCircle(circleOptions);
        // Kept so clearCircles can remove it on the next camera move or range change.
        circles.add(circle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public ChooseCityPage.Presenter initPresenter() {
        return new ChooseCityPresenter(this);
    }

    @Override
    public void setData(CityListResult data) {
        // The popup reports the chosen city name to moveToCity, which sets the button text and
        // geocodes it.
        cityPopupWindow = new ChooseCityPopupWindow(context,data);
        cityPopupWindow.setListener(this::moveToCity);
        cityPopupWindow.showAsDropDown(headBar);
    }

    @Override
    public void onAddressDataGet(ArrayList<Province> options1Items) {
        // Only province and city are passed to getName, so the camera moves to a city centre and
        // not a district.
        TextSelectUtils.showAddressChoosePC(this, options1Items, null, null, null, (province, city, district) -> {
            moveToCity(AddressDataUtils.getName(province,city,null));
        });
    }

    /**
     * The name is both the address and the city of the query; the reply comes to
     * onGeocodeSearched, and the camera move it makes fires onCameraChangeFinish, which updates
     * mLa/mLo.
     */
    private void moveToCity(String city){
        // 调整toolbar 显示城市名字
        btnSelectCity.setText(city);
        // 显示新城市的中心点
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(this);
        GeocodeQuery geocodeQuery = new GeocodeQuery(city, city);
        geocodeSearch.getFromLocationNameAsyn(geocodeQuery);
    }

    /** 地址逆解析完毕 **/
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        dismissLoadingDialog();
        // A failed search only closes the dialog; no result is set and the activity stays open, so
        // the user can tap confirm again.
        if (i != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {return;}
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        String cityId = regeocodeAddress.getCityCode();
        String countyId = regeocodeAddress.getAdCode();
        Intent intent = new Intent();
        intent.putExtra("cityCode",cityId);
        intent.putExtra("adCode",countyId);
        // Latitude and longitude come from the query point, i.e. the camera centre sent by
        // searchAddress, not from the geocoded address.
        intent.putExtra("latitude", regeocodeResult.getRegeocodeQuery().getPoint().getLatitude());
        intent.putExtra("longitude", regeocodeResult.getRegeocodeQuery().getPoint().getLongitude());
        intent.putExtra("range", range);
        intent.putExtra("rangeDes", getRangeDes(range));
        String address = regeocodeAddress.getProvince() + regeocodeAddress.getCity() + regeocodeAddress.getDistrict();
        // Appends the snippet of the first nearby POI when there is one; with no POIs, position is
        // only province, city and district run together.
        String desc = regeocodeAddress.getPois() == null || regeocodeAddress.getPois().isEmpty() ? "" : regeocodeAddress.getPois().get(0).getSnippet();
        intent.putExtra("position",address + desc);
        setResult(RESULT_OK,intent);
        finish();
    }
    /** 拿到地址的经纬度 **/
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        if (mapView == null || mapView.getMap() == null) {return;}
        // A failed or empty result means the city was not found, so the map stays where it is.
        if (i != AMapException.CODE_AMAP_SUCCESS || geocodeResult == null
                || geocodeResult.getGeocodeAddressList() == null || geocodeResult.getGeocodeAddressList().isEmpty()){
            return;
        }
        AMap aMap = mapView.getMap();
        // Takes the first match only; the camera goes to it at zoom 12 and keeps its current
        // bearing and tilt defaults from the builder.
        GeocodeAddress geocodeAddress = geocodeResult.getGeocodeAddressList().get(0);
        LatLonPoint latLonPoint = geocodeAddress.getLatLonPoint();
        CameraPosition position = CameraPosition.builder()
                .target(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()))
                .zoom(12f)
                .build();
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));
    }

    /**
     *  检查权限列表是否已经申请该权限
     */
    private List<String> checkPermissions() {
        List<String> permissions = new ArrayList<>();
        // Below Android M permissions are granted at install time, so the empty list always counts
        // as granted there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)return permissions;

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        return permissions;
    }
    /**
     *  申请授权
     */
    private void requestPermission(List<String> permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)return;
        String[] permissionsStrings = new String[permissions.size()];
        for (int i = 0; i < permissions.size(); i++) {
            permissionsStrings[i] = permissions.get(i);
        }
        // onRequestPermissionsResult does not compare this request code or read grantResults; it
        // checks the permissions again instead.
        requestPermissions(permissionsStrings, 10086);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //  拿到默认定位，进行绘制移动
        if (checkPermissions().isEmpty()) {
            MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);// 设置定位模式
            myLocationStyle.strokeWidth(0); // 设置定位圈的线条粗细 0 透明
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0)); // 设置定位圈的线条颜色
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0)); // 设置定位圈的填充颜色
            mapView.getMap().setMyLocationStyle(myLocationStyle);
        }
    }
    // 获得需要回调的发包范围描述
    private String getRangeDes(int rangeVal){
        String des;
        switch (rangeVal){
            case 1:
                des = "3公里内可见";
                break;
            case 2:
                des = "同城可见";
                break;
            default:
                des = "全国可见";
        }
        return des;
    }
}
