/*
 * Shows a map of nearby red envelopes, activities and merchants, and reloads them for the area
 * under the camera each time the map stops moving. When a camera move finishes, the centre is
 * reverse-geocoded to get a city code and area code. queryRed then asks the presenter for three
 * lists, and the presenter's callbacks compare each list with the markers already drawn. Setup is
 * deferred until onHiddenChanged first reports the fragment as shown. The visible and resume flags
 * together decide when the MapView is resumed and paused. The camera centre, city code, industry
 * filter and one marker list per kind are shared by the map listeners, the presenter callbacks and
 * the click handlers.
 */
package com.symelix.redenvelopes.bizz.envelopes;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.BaseSingleObserver;
import com.symelix.redenvelopes.base.impl.BaseMapMVPFragment;
import com.symelix.redenvelopes.bean.CityHomePageResult;
import com.symelix.redenvelopes.bean.GuidIndexable;
import com.symelix.redenvelopes.bean.HomeActivityListResult;
import com.symelix.redenvelopes.bean.HomeMerchantListResult;
import com.symelix.redenvelopes.bean.IndustryResult;
import com.symelix.redenvelopes.bean.RedEnveInfoResult;
import com.symelix.redenvelopes.bean.RedEnveListResult;
import com.symelix.redenvelopes.bizz.activity.ManoeuvreHomePageAdapter;
import com.symelix.redenvelopes.bizz.ad.discountcircle.DiscountCircleListActivity;
import com.symelix.redenvelopes.bizz.cooperate.CommitProcessingActivity;
import com.symelix.redenvelopes.bizz.cooperate.cooperator.BecomeCooperatorActivity;
import com.symelix.redenvelopes.bizz.cooperate.cooperator.change.ChangeCityCooperatorActivity;
import com.symelix.redenvelopes.bizz.merchant.MerchantHomePageAdapter;
import com.symelix.redenvelopes.bizz.mission.MissionMainActivity;
import com.symelix.redenvelopes.bizz.walkthrough.WalkthroughMainActivity;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.utils.L;
import com.symelix.redenvelopes.utils.MapMarkerUtils;
import com.symelix.redenvelopes.utils.MarkerUtils;
import com.symelix.redenvelopes.utils.PopupWindowFactory;
import com.symelix.redenvelopes.utils.SPUtils;
import com.symelix.redenvelopes.utils.ScaleTransformer;
import com.symelix.redenvelopes.utils.ScreenUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.CSCDialog;
import com.symelix.redenvelopes.widget.PersonalRedTopView;
import com.symelix.redenvelopes.widget.RedbaoDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The presenter created in initPresenter calls back into the set and on methods below. Markers are
 * told apart only by their title text, which the click listener matches.
 */
public class EnvelopesFragment extends BaseMapMVPFragment<EnvelopesMapPage.Presenter>
        implements EnvelopesMapPage.View {

    /**
     * The hosting lifecycle methods forward create, resume, pause, save and destroy to this view
     * by hand.
     */
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.btn_filter)
    TextView btnFilter;
    @BindView(R.id.tv_city_name)
    TextView tvCityName;
    @BindView(R.id.iv_compass)
    ImageView ivCompass;
    @BindView(R.id.btn_cooperate)
    LinearLayout btnCooperate;
    @BindView(R.id.per_red_top_view)
    PersonalRedTopView perRedTopView;
    @BindView(R.id.btn_get_red)
    TextView btnGetRed;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_coop_avatar)
    ImageView ivCoopAvatar;
    @BindView(R.id.iv_decorator_avatar)
    ImageView ivDecoratorAvatar;
    @BindView(R.id.tv_coop_name)
    TextView tvCoopName;
    @BindView(R.id.tv_become_coop)
    TextView tvBecomeCoop;
    @BindView(R.id.v_statue_bar)
    View vStatueBar;
    @BindView(R.id.ll_info_coop)
    LinearLayout llInfoCoop;
    /**
     * Stays null until initMap runs, so the camera is placed at the saved location only on that
     * first call.
     */
    private AMap aMap = null;
    /**
     * Centre used by the latest queries. init seeds it from the saved device location, and each
     * finished camera move replaces it. Resume and filter changes query this point again.
     */
    private double lngRecom;
    private double latRecom;
    /**
     * City code sent with every query. It is read from preferences when the view is created and is
     * overwritten by both reverse geocoders.
     */
    String midcodeCity = "";
    /**
     * Stays empty until a camera-centre geocode succeeds. onFragmentResume fetches the cooperator
     * again only when this is non-empty.
     */
    private String adCode = "";
    /**
     * Start angle of the next compass animation, so each rotation continues from where the last
     * one stopped.
     */
    private float lastBearing = 0;
    private RotateAnimation rotateAnimation;
    private UiSettings mUiSettings;
    private List<IndustryResult.Industry> indusList;
    private PopupWindowFactory pop;
    private CityHomePageResult cityCooperator;
    /**
     * Cleared on each red-envelope marker click and set again by setRedEnveInfo. redCanGet refuses
     * to open the dialog while it is null.
     */
    private RedEnveInfoResult currentRedEnve;
    /**
     * The device's own last accepted fix. It stays 0 until the first location above the threshold
     * arrives, and the locate button checks it.
     */
    private double mLatitudeDecmRepn;
    private double mLongitudeDecmRepn;
    /**
     * Makes init run only once, on the first time the fragment is shown.
     */
    private boolean first = true;


    //是否已加载过地图数据，决定页面恢复时是否重新查询
    private boolean firstLoaded = false;

    /**
     * visible mirrors onHiddenChanged and resume mirrors onResume/onPause. fragmentResume records
     * whether onFragmentResume has run without a matching onFragmentPause.
     */
    private boolean visible = false;
    private boolean resume = false;
    private boolean fragmentResume = false;
    /**
     * Guid held in the snippet of the last clicked red-envelope marker, later sent by the rule
     * request.
     */
    private String redid;
    /**
     * Null until an industry is picked in the filter popup. It is passed to all three list
     * queries.
     */
    private String indusId;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_envelopes, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The MapView must receive onCreate with the saved state before initMap calls getMap on
        // it.
        mapView.onCreate(savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Falls back to "021" when no city code has been saved. The device-location geocode in
        // initMap overwrites it later.
        midcodeCity = (String) SPUtils.get(context, "Citycode", "021");
    }

    /**
     * 加载首页第一个页面数据
     */
    private void init() {
        // On API 23 and above, the status-bar spacer is sized to the real status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            vStatueBar.getLayoutParams().height = getStatusBarHeight();
        }

        /**************** ↓地图初始化↓ ****************/
        initMap();

        // initMap runs first so the location, camera and marker listeners exist before locating
        // starts. Without permission, AMapInit waits for onRequestPermissionsResult.
        if (checkPermissions().isEmpty()) {
            AMapInit();
        } else {
            requestPermission(checkPermissions());
        }
        /**************** ↑地图初始化↑ ****************/


        perRedTopView.setListener(new PersonalRedTopView.OnFollowClickListener() {
            @Override
            public void onclick(String guid, int status) {
                // The follow request carries the logged-in user's guid together with the guid and
                // status from the top view.
                presenter.follow(UserInfoUtils.getUserInfo(context).getGuid(),
                        guid, status);
            }

            @Override
            public void onMerchantFollowClick(String guid, int status) {

            }
        });

        //请求行业信息
        presenter.queryIndustry(false);
        // Keeps up to three pages on each side of the current one alive, and ScaleTransformer
        // scales pages while swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageTransformer(false, new ScaleTransformer());
        // Seeds the query centre from the saved device location, or 0 when none is saved. queryRed
        // skips a point where both values are below 10.
        lngRecom = (double) SPUtils.get(context,"longitudeDecmRepn",Double.valueOf("0"));
        latRecom = (double)  SPUtils.get(context,"latitudeDecmRepn",Double.valueOf("0"));

    }

    /**
     * 地图初始化
     */
    private void initMap() {
        // On the first call the camera is centred on the saved device location, or on fixed
        // default coordinates when none is saved.
        if (null == aMap) {
            aMap = mapView.getMap();
            //设置初始化地图中心
            LatLng latLng = new LatLng((double) SPUtils.get(context, "latitudeDecmRepn", Double.valueOf("31.225247")), (double) SPUtils.get(context, "longitudeDecmRepn", Double.valueOf("121.472644")));
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13));
        }
        // Zoom is set to 13 on every call, even after the first.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
        mUiSettings = aMap.getUiSettings();
        //设置是否显示缩放按钮，默认不显示
        mUiSettings.setZoomControlsEnabled(false);
        //设置缩放按钮的位置
        mUiSettings.setZoomPosition(1);
        //设置所有手势可用，默认全可用
        mUiSettings.setAllGesturesEnabled(true);
        //设置比例尺是否启用，默认不启用
        mUiSettings.setScaleControlsEnabled(true);
        //设置高德地图SDK版权标识logo的位置
        mUiSettings.setLogoPosition(0);
        //设置logo marginBottom 距离
        mUiSettings.setLogoBottomMargin(-200);
        //设置logo marginLeft 距离
        mUiSettings.setLogoLeftMargin(-200);

        //点击地图，关闭红包详情
        aMap.setOnMapClickListener(latLng -> {
            perRedTopView.setVisibility(View.GONE);
            btnGetRed.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            recoverCooperateBtn();
        });

        //当定位之后获取adcode
        aMap.setOnMyLocationChangeListener(location -> {
            // A fix with both values below 10, for example 0.0/0.0, is ignored, so the saved
            // location and city code stay unchanged.
            if (location.getLongitude() < 10 && location.getLatitude() < 10) {
                return;
            }
            viewPager.setVisibility(View.GONE);
            mLatitudeDecmRepn = location.getLatitude();
            mLongitudeDecmRepn = location.getLongitude();
            //保存定位坐标
            SPUtils.put(context, "longitudeDecmRepn", location.getLongitude());
            SPUtils.put(context, "latitudeDecmRepn", location.getLatitude());
            //根据定位的经纬度解析地址
            GeocodeSearch geocodeSearch = new GeocodeSearch(context);
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    if (i != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null
                            || regeocodeResult.getRegeocodeAddress() == null) {
                        return;
                    }
                    RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                    //获取保存的地址信息
                    String city1 = regeocodeAddress.getProvince() + " "
                            + regeocodeAddress.getCity() + " " + regeocodeAddress.getDistrict();
                    //保存完整地址
                    SPUtils.put(context, "complete_city_name", city1);
                    //保存AdCode
                    SPUtils.put(context, "current_ad_code", regeocodeAddress.getAdCode());
                    //保存CityCode
                    SPUtils.put(context, "Citycode", regeocodeAddress.getCityCode());
                    midcodeCity = regeocodeAddress.getCityCode();
                    L.d("保存adCode:" + regeocodeAddress.getAdCode() + "，保存城市名称:" + city1);
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                }
            });
            LatLonPoint latLonPoint = new LatLonPoint(mLatitudeDecmRepn, mLongitudeDecmRepn);
            // Reverse geocoding covers a 200 metre radius and treats the point as map coordinates.
            // The result arrives asynchronously in the listener above.
            geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP));
        });
        // The SDK's own locate button is hidden; iv_loc in onViewClicked does that job instead.
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);

        // onCameraChange fires repeatedly during a move, while onCameraChangeFinish fires once at
        // the end. That is why each pan or zoom ends in one geocode and a query of the new centre.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                //指针动画
                startIvCompass(cameraPosition.bearing);
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                latRecom = cameraPosition.target.latitude;
                lngRecom = cameraPosition.target.longitude;
                jwtoAddress(latRecom, lngRecom);

            }
        });
        aMap.setOnMarkerClickListener(markerClickListener);
    }

    /**
     * Nothing is queried for a user who is not logged in.
     */
    private void queryRed(double latitude, double longitude) {
        if (UserInfoUtils.isLogin(context)) {
            //经纬度不正确不查询
            if (latitude < 10 && longitude < 10) {
                L.d("位置不正确，跳过查询");
                return;
            }
            //两次查询间隔过短时跳过
            if (new Date().getTime() - queryTime < 100) {
                L.d("时间过短，跳过查询");
                return;
            }
            queryTime = new Date().getTime();
            // Three requests are made, each with the camera centre, the saved device location, the
            // city code and the industry filter. Their results return through setRedEnveList,
            // setActList and setMerchantList.
            presenter.getRedEnveList(UserInfoUtils.getUserInfo(context).getGuid(), indusId, longitude, latitude, midcodeCity,
                    (Double) SPUtils.get(context, "longitudeDecmRepn", Double.valueOf("0")),
                    (Double) SPUtils.get(context, "latitudeDecmRepn", Double.valueOf("0")));
            presenter.getActList(UserInfoUtils.getUserInfo(context).getGuid(), longitude, latitude,
                    (Double) SPUtils.get(context, "longitudeDecmRepn", Double.valueOf("0")),
                    (Double) SPUtils.get(context, "latitudeDecmRepn", Double.valueOf("0"))
                    , midcodeCity, indusId);
            presenter.getMerchantList(UserInfoUtils.getUserInfo(context).getGuid(), longitude, latitude,
                    (Double) SPUtils.get(context, "longitudeDecmRepn", Double.valueOf("0")),
                    (Double) SPUtils.get(context, "latitudeDecmRepn", Double.valueOf("0")),
                    midcodeCity, indusId);
        }
    }

    /**
     * With LOCATION_TYPE_LOCATE the SDK locates once and moves the view there. Setting stroke and
     * fill to zero alpha hides the accuracy circle. The locate button calls this again when there
     * is no valid fix yet.
     */
    private void AMapInit() {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);//定位蓝点类型
        myLocationStyle.strokeWidth(0.0f);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        mapView.getMap().setMyLocationStyle(myLocationStyle);

    }

    /**
     * 指南针动画
     * @param bearing aMap.setOnCameraChangeListener(onCameraChange()中的方法)
     */
    private void startIvCompass(float bearing) {
        // The needle turns opposite to the map bearing, and 360 is added to keep the angle
        // positive. For example, bearing 30 gives 330. A later bearing of 0 gives 360, so the
        // needle animates from 330 to 360.
        float toDegree = -bearing;
        toDegree += 360;
        //生成旋转效果
        rotateAnimation = new RotateAnimation(lastBearing, toDegree,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        // setFillAfter keeps the needle at the end angle once the animation finishes.
        rotateAnimation.setFillAfter(true);
        ivCompass.startAnimation(rotateAnimation);
        lastBearing = toDegree;

    }

    /**
     * Reverse-geocodes the camera centre and then queries at that point. If the geocode fails, the
     * query still runs with the previous city code.
     */
    private void jwtoAddress(double lat, double lng) {
        //根据定位的经纬度解析地址
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                if (i != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null
                        || regeocodeResult.getRegeocodeAddress() == null) {
                    queryRed(lat, lng);
                    return;
                }
                RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                //获取保存的地址信息
                midcodeCity = regeocodeAddress.getCityCode();
                queryRed(lat, lng);
                // The area code is stored for onFragmentResume, and it is also the key for this
                // city-cooperator request.
                adCode = regeocodeAddress.getAdCode();
                //请求本城城市合伙人信息
                presenter.getCityCooperator(
                        UserInfoUtils.getUserInfo(context).getGuid(),
                        adCode,
                        CommonUtils.getVersionCode(context));
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // visible starts false, so the map is not resumed in onResume until this callback reports
        // the fragment as shown.
        visible = !hidden;
        onVisibleToUserStatueChange();
        if (!hidden && first) {
            first = false;
            L.d("map", "first");
            this.init();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resume = true;
        onVisibleToUserStatueChange();
    }

    @Override
    public void onPause() {
        super.onPause();
        resume = false;
        onVisibleToUserStatueChange();
    }

    private void onVisibleToUserStatueChange() {
        // Both flags must be true to resume, and either one turning false pauses. The
        // fragmentResume guard stops mapView.onResume or onPause from running twice in a row. For
        // example, onResume while hidden does nothing, and showing the fragment afterwards resumes
        // it.
        if (visible && resume) {
            if (!fragmentResume) {
                onFragmentResume();
                fragmentResume = true;
            }
        } else {
            if (fragmentResume) {
                onFragmentPause();
                fragmentResume = false;
            }
        }
    }

    private void onFragmentResume() {
        L.d("map", "onFragmentResume");
        mapView.onResume();
        // Refreshes only after some list has already arrived. Before that, the first query comes
        // from the camera-move callback.
        if (firstLoaded) {
            queryRed(latRecom, lngRecom);
        }

        if (!TextUtils.isEmpty(adCode) && UserInfoUtils.isLogin(context)) {
            presenter.getCityCooperator(UserInfoUtils.getUserInfo(context).getGuid(),
                    adCode, CommonUtils.getVersionCode(context));
        }
    }

    private void onFragmentPause() {
        L.d("map", "onFragmentPause");
        // Pausing also closes any open details panel and pager, and moves the cooperate button
        // back.
        mapView.onPause();
        perRedTopView.setVisibility(View.GONE);
        btnGetRed.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        recoverCooperateBtn();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Passes the state on so the MapView can restore it in its onCreate.
        mapView.onSaveInstanceState(outState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        L.d("map", "onDestroyView");
        // The map is destroyed before unbind, because after unbinding the bound view fields can no
        // longer be used.
        mapView.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void setIndustryData(List<IndustryResult.Industry> data, boolean isClick) {
        indusList = data;
        // isClick is true only when the filter button asked for the data, so the popup opens as
        // soon as the list arrives.
        if (isClick) {
            showPopupFilter();
        }
    }

    @Override
    public void setRedEnveList(List<RedEnveListResult.MapRed> mapRedList) {
        // firstLoaded is set by any of the three list callbacks, which lets resume refresh the
        // area.
        firstLoaded = true;
        initRedPackge(mapRedList);
    }

    @Override
    public void redCanGet() {
        // Fails with a message when details for the clicked envelope have not arrived yet, since
        // the click cleared the previous ones.
        if (null == currentRedEnve) {
            showMsg("领取失败");
            return;
        }
        RedbaoDialog redbaoDialog = new RedbaoDialog(getActivity(), currentRedEnve);
        redbaoDialog.show();
    }

    @Override
    public void setRedEnveInfo(RedEnveInfoResult redEnveInfo) {
        // Kept so redCanGet can build the claim dialog from the same details shown in the top
        // view.
        currentRedEnve = redEnveInfo;
        perRedTopView.setDate(getActivity(), redEnveInfo);
    }

    @Override
    public void followSuccess(int follow, String merchantId) {
        perRedTopView.setFollowStatus(follow, merchantId);
    }

    @Override
    public void setActList(List<HomeActivityListResult.Act> list) {
        firstLoaded = true;
        addActivityMarker(list);
    }

    @Override
    public void onGetCityCooperator(CityHomePageResult cityCooperator) {
        this.cityCooperator = cityCooperator;
        // Status 1 shows the "become cooperator" prompt and hides the info block. Any other status
        // shows the decorator and the info block with the cooperator's nickname and city. Both
        // branches load the avatar with a circle crop and a default image.
        if (cityCooperator.getStatus() == 1) {
            Glide.with(context).load("http://file.example/" + cityCooperator.getAvatrPath())
                    .apply(new RequestOptions().error(R.drawable.default_avatar).placeholder(R.drawable.default_avatar).circleCrop())
                    .into(ivCoopAvatar);
            ivDecoratorAvatar.setVisibility(View.GONE);
            tvBecomeCoop.setVisibility(View.VISIBLE);
            llInfoCoop.setVisibility(View.GONE);

        } else {
            Glide.with(context).load("http://file.example/" + cityCooperator.getAvatrPath())
                    .apply(new RequestOptions().error(R.drawable.default_avatar).placeholder(R.drawable.default_avatar).circleCrop())
                    .into(ivCoopAvatar);
            ivDecoratorAvatar.setVisibility(View.VISIBLE);
            tvBecomeCoop.setVisibility(View.GONE);
            llInfoCoop.setVisibility(View.VISIBLE);
            tvCoopName.setText(cityCooperator.getNickname());
            tvCityName.setText(cityCooperator.getCityName());
        }
    }

    @Override
    public void setMerchantList(List<HomeMerchantListResult.Merchant> merchantInfoList) {
        firstLoaded = true;
        // The full list is kept so the merchant pager can page through every merchant, including
        // those whose markers were already on the map.
        this.merchantInfoList = merchantInfoList;

        // getChangeAsync compares the drawn markers with the new items. Stale markers are removed
        // from both the list and the map, and new items are listed as additions.
        MapMarkerUtils.getChangeAsync(mMerchantMarkerList, merchantInfoList, "商家")
                .subscribe(new BaseSingleObserver<MapMarkerUtils.RemovableAndAddition>(presenter, this, false) {
                    @Override
                    public void whenSuccessful(MapMarkerUtils.RemovableAndAddition removableAndAddition) {
                        List<Marker> remove = removableAndAddition.getRemove();
                        for (Marker o : remove) {
                            mMerchantMarkerList.remove(o);
                            o.remove();
                        }

                        List<HomeMerchantListResult.Merchant> addition = new ArrayList<>();
                        for (GuidIndexable guidIndexable : removableAndAddition.getAddition()) {
                            if (guidIndexable instanceof HomeMerchantListResult.Merchant) {
                                addition.add((HomeMerchantListResult.Merchant) guidIndexable);
                            }
                        }
                        // New merchants are handed to the presenter rather than drawn here;
                        // onHandleMerchantSuccess draws one merchant's marker. The call is skipped
                        // when nothing is new.
                        if (!addition.isEmpty()) {
                            presenter.handleMerchantList(addition);
                        }
                    }
                });

    }

    @Override
    public void onHandleMerchantSuccess(HomeMerchantListResult.Merchant merchant) {
        // The title routes clicks in markerClickListener, and the snippet guid lets the pager
        // adapter find this merchant's page.
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(merchant.getLatitude(), merchant.getLongitude()));
        markerOptions.draggable(false);
        markerOptions.title("商家");
        markerOptions.snippet(merchant.getGuid());
        markerOptions.icon(MarkerUtils.getBitmapMark(context, merchant));

        Marker marker = aMap.addMarker(markerOptions);
        // Added to the list so the next comparison sees this marker as already drawn.
        mMerchantMarkerList.add(marker);
    }

    /**
     * One list per marker kind, each holding the markers that are on the map right now.
     */
    private List<Marker> mRedEnveMarkerList = new ArrayList<>();
    private List<Marker> mActivityMarkerList = new ArrayList<>();
    private List<Marker> mMerchantMarkerList = new ArrayList<>();
    private List<HomeMerchantListResult.Merchant> merchantInfoList;
    private List<String> activityGuids;
    /**
     * Time in ms of the last query that went ahead. It starts at 0, so the first query is never
     * throttled.
     */
    private long queryTime;

    /**
     * 初始化红包
     *
     * @param mapRedList 从网络获取到的list
     */
    private void initRedPackge(List<RedEnveListResult.MapRed> mapRedList) {


        // Works like setMerchantList, but new red envelopes are drawn here directly with one fixed
        // icon.
        MapMarkerUtils.getChangeAsync(mRedEnveMarkerList, mapRedList, "红包")
                .subscribe(new BaseSingleObserver<MapMarkerUtils.RemovableAndAddition>(presenter, this, false) {
                    @Override
                    public void whenSuccessful(MapMarkerUtils.RemovableAndAddition removableAndAddition) {
                        List<Marker> remove = removableAndAddition.getRemove();
                        for (Marker o : remove) {
                            mRedEnveMarkerList.remove(o);
                            o.remove();
                        }

                        for (GuidIndexable guidIndexable : removableAndAddition.getAddition()) {
                            if (guidIndexable instanceof RedEnveListResult.MapRed) {


                                RedEnveListResult.MapRed mapRed = (RedEnveListResult.MapRed) guidIndexable;
                                MarkerOptions markerOptions = new MarkerOptions();
                                markerOptions.position(new LatLng(mapRed.getLatitudeDecmRepn(), mapRed.getLongitudeDecmRepn()));
                                markerOptions.draggable(false);
                                // The click listener matches this title to open the envelope
                                // details, and the snippet guid is later sent with the rule
                                // request.
                                markerOptions.title("红包");
                                markerOptions.snippet(mapRed.getGuid());
                                markerOptions.icon(
                                        BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                                                getResources(), R.mipmap.icon_red_enve)));
                                Marker marker = aMap.addMarker(markerOptions);
                                mRedEnveMarkerList.add(marker);

                            }
                        }
                    }
                });


    }

    /**
     * 加入活动的Marker
     *
     * @param list 从网络获取到的list
     */
    private void addActivityMarker(List<HomeActivityListResult.Act> list){

        // Rebuilt from the full new list before the comparison, so the activity pager lists every
        // returned activity, not only newly added ones.
        activityGuids = new ArrayList<>();
        for (HomeActivityListResult.Act act : list) {
            activityGuids.add(act.getGuid());
        }

        // Stale activity markers are removed and new ones drawn with the activity icon; the title
        // and snippet guid drive the click handling.
        MapMarkerUtils.getChangeAsync(mActivityMarkerList, list, "活动")
                .subscribe(new BaseSingleObserver<MapMarkerUtils.RemovableAndAddition>(presenter, this, false) {
                    @Override
                    public void whenSuccessful(MapMarkerUtils.RemovableAndAddition removableAndAddition) {
                        List<Marker> remove = removableAndAddition.getRemove();
                        for (Marker o : remove) {
                            mActivityMarkerList.remove(o);
                            o.remove();
                        }

                        for (GuidIndexable guidIndexable : removableAndAddition.getAddition()) {
                            if (guidIndexable instanceof HomeActivityListResult.Act) {


                                HomeActivityListResult.Act activity = (HomeActivityListResult.Act) guidIndexable;
                                MarkerOptions markerOptions = new MarkerOptions();
                                markerOptions.position(new LatLng(activity.getLatitude(), activity.getLongitude()));
                                markerOptions.draggable(false);
                                markerOptions.title("活动");
                                markerOptions.snippet(activity.getGuid());
                                markerOptions.icon(
                                        BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                                                getResources(), R.mipmap.icon_home_page_activity_marker)));
                                Marker marker = aMap.addMarker(markerOptions);
                                mActivityMarkerList.add(marker);

                            }
                        }
                    }
                });

    }

    AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // A red envelope shows the top view and the claim button, and pushes the cooperate
            // button down 146 dp until recoverCooperateBtn resets it.
            if ("红包".equals(marker.getTitle())) {
                perRedTopView.setVisibility(View.VISIBLE);
                btnGetRed.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.GONE);
                moveDownCooperateBtn();
                redid = marker.getSnippet();
                // Cleared so a claim cannot use the details of an envelope clicked earlier while
                // the new ones are still loading.
                currentRedEnve = null;
                //获取红包信息
                presenter.getRedEnveInfo(UserInfoUtils.getUserInfo(context).getGuid(),
                        marker.getSnippet());
            } else if ("活动".equals(marker.getTitle())) {
                perRedTopView.setVisibility(View.GONE);
                btnGetRed.setVisibility(View.GONE);
                recoverCooperateBtn();
                // The pager opens only when activity guids exist, and it starts at the clicked
                // marker's page found by its guid.
                if (activityGuids != null && !activityGuids.isEmpty()) {
                    viewPager.setVisibility(View.VISIBLE);
                    ManoeuvreHomePageAdapter adapter = new ManoeuvreHomePageAdapter(getChildFragmentManager(), activityGuids);
                    viewPager.setAdapter(adapter);
                    viewPager.setCurrentItem(adapter.getPos(marker.getSnippet()));
                }
            } else if ("商家".equals(marker.getTitle())) {
                perRedTopView.setVisibility(View.GONE);
                btnGetRed.setVisibility(View.GONE);
                recoverCooperateBtn();
                if (merchantInfoList != null && !merchantInfoList.isEmpty()) {
                    viewPager.setVisibility(View.VISIBLE);
                    // The merchant adapter also gets the saved device location, or 0 when none is
                    // saved.
                    MerchantHomePageAdapter adapter = new MerchantHomePageAdapter(getChildFragmentManager(), merchantInfoList,
                            (Double) SPUtils.get(context, "latitudeDecmRepn", Double.valueOf("0")),
                            (Double) SPUtils.get(context, "longitudeDecmRepn", Double.valueOf("0")));
                    viewPager.setAdapter(adapter);
                    viewPager.setCurrentItem(adapter.getPos(marker.getSnippet()));
                }
            }
            // Returning true consumes the click, so the map's default marker handling does not
            // run.
            return true;
        }
    };

    @Override
    public EnvelopesMapPage.Presenter initPresenter() {
        return new EnvelopesMapPresenter(this);
    }

    @OnClick({R.id.iv_csc, R.id.iv_loc, R.id.btn_filter, R.id.btn_get_red,
            R.id.per_red_top_view, R.id.iv_compass,R.id.btn_discount,
            R.id.btn_title_right,R.id.btn_cooperate,R.id.btn_strategy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_discount:
                DiscountCircleListActivity.actionStart(context);
                break;
            case R.id.btn_title_right:
                WalkthroughMainActivity.actionStart(context);
                break;
            case R.id.btn_strategy:
                MissionMainActivity.actionStart(context);
                break;
            case R.id.btn_cooperate:
                // With no cooperator data loaded, this shows a message, fetches again with the
                // city code and stops there.
                if (cityCooperator == null) {
                    showMsg("获取数据失败，请重试！");
                    //重新拉取城市合伙人信息
                    presenter.getCityCooperator(UserInfoUtils.getUserInfo(context).getGuid(),
                            midcodeCity, CommonUtils.getVersionCode(context));
                    return;
                }

                // Partner status 1 opens the sign-up page, with release 2 passed as a flag. Status
                // 2 with release 1 opens the processing page, and any other release opens the edit
                // page. Other statuses do nothing.
                if (cityCooperator.getPartnerStatus() == 1) {
                    //不是合伙人，点击成为合伙人
                    BecomeCooperatorActivity.actionStart(context, cityCooperator.getRelease() == 2,
                            cityCooperator.getCityGuid(), cityCooperator.getCityName());

                } else if (cityCooperator.getPartnerStatus() == 2) {
                    //合伙人模块
                    if (cityCooperator.getRelease() == 1) {
                        //审核中
                        CommitProcessingActivity.actionStart(context);
                    } else {
                        //修改合伙人信息
                        ChangeCityCooperatorActivity.actionStart(context, cityCooperator.getCityGuid(), cityCooperator.getCityName());
                    }
                }
                break;
            case R.id.per_red_top_view:
            case R.id.btn_get_red:
                // The top view and the claim button both request the rule for the last clicked
                // envelope guid.
                presenter.getRedEnveRule(UserInfoUtils.getUserInfo(context).getGuid(),
                        redid, midcodeCity,
                        (Double) SPUtils.get(context, "longitudeDecmRepn", Double.valueOf("0")),
                        (Double) SPUtils.get(context, "latitudeDecmRepn", Double.valueOf("0")));
                break;
            case R.id.iv_compass:
                // A bearing of 360 points the map north again. The camera listener then turns the
                // needle back.
                aMap.moveCamera(CameraUpdateFactory.changeBearing(360));

                break;
            case R.id.iv_loc:
                // Without permission this only asks for it. Otherwise, if a fix has been accepted,
                // the view turns north and animates to it at zoom 13; if not, locating starts
                // again.
                if (!checkPermissions().isEmpty()) {
                    requestPermission(checkPermissions());
                    return;
                }
                if (mLatitudeDecmRepn > 10 || mLongitudeDecmRepn > 10) {
                    aMap.moveCamera(CameraUpdateFactory.changeBearing(360));
                    aMap.animateCamera(CameraUpdateFactory
                            .newLatLngZoom(new LatLng(mLatitudeDecmRepn, mLongitudeDecmRepn), 13));
                } else {
                    AMapInit();
                }
                break;
            case R.id.iv_csc:
                new CSCDialog(context).show();
                break;
            case R.id.btn_filter:
                // With no industries loaded, they are fetched with isClick true so the popup opens
                // when they arrive.
                if (indusList == null || indusList.isEmpty()) {
                    presenter.queryIndustry(true);
                } else {
                    showPopupFilter();
                }
                break;
        }
    }


    /**
     * filter
     */
    private void showPopupFilter() {
        // The popup is built on first use and reused after that.
        if (pop == null) {
            View view = LayoutInflater.from(context).inflate(
                    R.layout.popup_main_inds_filter, null);

            // With an empty industry list the popup opens with no adapter.
            if (indusList.size() > 0) {
                ListView list_filter = (ListView) view.findViewById(R.id.list_filter);
                IndAdapter adapter = new IndAdapter(context, indusList);
                list_filter.setAdapter(adapter);

                //判断点击了哪个条目
                list_filter
                        .setOnItemClickListener((parent, view1, position, id) -> {
                            // Picking an industry stores its guid, queries the current centre
                            // again, shows the name on the button and closes the popup.
                            IndustryResult.Industry industry = (IndustryResult.Industry) parent.getAdapter().getItem(position);
                            indusId = industry.getGuid();
                            queryRed(latRecom, lngRecom);
                            btnFilter.setText(industry.getName());
                            pop.dismiss();

                        });
            }
            pop = new PopupWindowFactory(this.getActivity(), view);
        }
        pop.showAsDropDown(btnFilter, 0, 0);
    }

    /**
     * 按钮下移
     */
    private void moveDownCooperateBtn() {
        // Converts 146 dp to pixels for the current screen.
        btnCooperate.setTranslationY(ScreenUtils.dp2px(context, 146f));
    }

    /**
     * 按钮复位
     */
    private void recoverCooperateBtn() {
        // Puts the cooperate button back at its laid-out position.
        btnCooperate.setTranslationY(0);
    }

    /**
     * Returns the location permissions not yet granted: none, fine, coarse or both. Below API 23
     * it is always empty, since permissions are granted at install.
     */
    private List<String> checkPermissions() {
        List<String> sb = new ArrayList<>();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return sb;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            sb.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            sb.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        return sb;
    }


    private void requestPermission(List<String> permissions) {
        // 在Android 6.0之前，会在给app授权的时候，就授予了所有申请的权限，不会有一个个授权的操作；
        // 而Android 6.0则需要一个个弹框来问用户是否授权
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            AMapInit();
            return;
        }
        // The settings hint is shown at most once, when a permission has no rationale to show. The
        // request is made either way.
        String[] p = permissions.toArray(new String[permissions.size()]);
        for (int index = 0; index < permissions.size(); index++) {
            p[index] = permissions.get(index);
            if (!shouldShowRequestPermissionRationale(p[index])) {
                showMsg("请在手机设置安全与隐私中设置允许访问定位服务！");
                break;
            }
        }
        // 回调结果在onRequestPermissionsResult中处理
        requestPermissions(p, 10086);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grants are checked again rather than read from grantResults, and locating starts only
        // when both permissions are granted.
        if (checkPermissions().isEmpty()) {
            AMapInit();
        }
    }


}
