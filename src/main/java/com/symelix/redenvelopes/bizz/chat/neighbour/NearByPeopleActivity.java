/*
 * Shows nearby people as a stack of swipeable cards and turns swipes into follow calls. onCreate
 * binds the views, enters the wave-animation loading state and starts an AMap location request.
 * The location callback stores coordinates, or falls back to saved ones, and asks the presenter
 * for page 1. Results come back through onGet, which rebuilds the card stack. A right or left
 * swipe, by finger or button, calls follow, and a cleared stack requests the next page. The
 * coordinates, gender filter and current page are shared by every request.
 */
package com.symelix.redenvelopes.bizz.chat.neighbour;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lin.cardlib.CardLayoutManager;
import com.lin.cardlib.CardSetting;
import com.lin.cardlib.CardTouchHelperCallback;
import com.lin.cardlib.OnSwipeCardListener;
import com.lin.cardlib.utils.ReItemTouchHelper;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.NearbyPeopleResult;
import com.symelix.redenvelopes.utils.L;
import com.symelix.redenvelopes.utils.SPUtils;
import com.symelix.redenvelopes.utils.ScreenUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.symelix.redenvelopes.widget.NearByMenuPopupWindow;
import com.symelix.redenvelopes.widget.WaveView;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近的人：左右滑动卡片关注
 * presenter {@link NearByPeoplePresenter}
 */
public class NearByPeopleActivity extends BaseMVPActivity<NearByPeoplePage.Presenter> implements NearByPeoplePage.View {

    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.wave_view)
    WaveView waveView;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.card_list)
    RecyclerView cardList;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.mask)
    View mask;
    /**
     * Shared by every layout manager and touch callback that setCardList creates, and carries the
     * swipe listener.
     */
    private CardSetting cardSetting;
    /**
     * Replaced on each setCardList call, so the buttons always act on the current stack.
     */
    private ReItemTouchHelper mReItemTouchHelper;/*swipeManually按钮操作*/
    private NearByMenuPopupWindow popupWindow;
    /**
     * Both coordinates stay 0 until the first location callback sets them, which onResume checks.
     */
    private double latitudeDecmRepn;
    private double longitudeDecmRepn;
    /*声明AMapLocationClient类对象*/
    private AMapLocationClient mLocationClient = null;
    private boolean first = true;//是否刚进入页面，首次定位使用
    /**
     * Page of the last result passed to onGet; onSwipedClear asks for the one after it.
     */
    private int mPage = 1;
    /**
     * Null means no gender filter; the filter popup sets it.
     */
    private Integer gender = null;
    /**
     * False while loading, so the right header button does nothing until dismissLoadingDialog
     * runs.
     */
    private boolean canShowFilter = false;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, NearByPeopleActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_people);
        ButterKnife.bind(this);
        setImmersive();
        initView();
        // Loading starts before location, so the filter stays locked until results are shown.
        showLoadingDialog();
        location();
    }

    private void initView() {
        headBar.setOnBackClickListener(v -> finish());
        headBar.setOnRightClickListener(v -> {
            if (!canShowFilter) return;
            // The popup is created once; its listener stores the chosen gender and reloads from
            // page 1 with the current coordinates.
            if (popupWindow == null){
                popupWindow = new NearByMenuPopupWindow(NearByPeopleActivity.this);
                popupWindow.setListener(myGender -> {
                    this.gender = myGender;
                    presenter.getNearByPeople(UserInfoUtils.getUserInfo(context).getGuid(),1,gender,longitudeDecmRepn,latitudeDecmRepn);
                });
            }
            popupWindow.show(headBar.getTvRight());
        });
        waveView.setmWaveColor(Color.parseColor("#FBCCCC"));
        // The wave rings range between 40 dp and 180 dp, converted to pixels.
        waveView.setmRadiusMax(ScreenUtils.dp2px(context,180.0f));
        waveView.setmRadiusMin(ScreenUtils.dp2px(context,40.0f));
        Glide.with(this)
                .load("http://files.example/"+ UserInfoUtils.getUserInfo(context).getAvatrPath())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_avatar)
                        .circleCrop()
                        .error(R.drawable.default_avatar))
                .into(ivAvatar);
        initCard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the animation and releases the location client when the page closes.
        waveView.stopWave();
        if(mLocationClient!=null){
            mLocationClient.onDestroy();
        }
    }


    @Override
    public NearByPeoplePage.Presenter initPresenter() {
        return new NearByPeoplePresenter(this);
    }

    @Override
    public void showLoadingDialog() {
        llProgress.setVisibility(View.VISIBLE);
        llList.setVisibility(View.GONE);
        waveView.startWave();
        // Clearing the header text and the flag together keeps the filter hidden and inert while
        // loading.
        canShowFilter = false;
        headBar.setRight("");
    }

    @Override
    public void dismissLoadingDialog() {
        llProgress.setVisibility(View.GONE);
        llList.setVisibility(View.VISIBLE);
        waveView.stopWave();
        canShowFilter = true;
        headBar.setRight("筛选");
    }

    private void initCard() {
        cardSetting = new CardSetting() {
            @Override
            public int couldSwipeOutDirection() {
                // LEFT (4) and RIGHT (8) are separate bits, so adding them gives 12, the same as
                // OR-ing them, and cards may leave either way.
                return ItemTouchHelper.LEFT + ItemTouchHelper.RIGHT;
            }

            @Override
            public boolean isLoopCard() {
                return false;
            }

            @Override
            public int getSwipeDirection() {
                return ItemTouchHelper.LEFT + ItemTouchHelper.RIGHT;
            }

            @Override
            public int getCardTranslateDistance() {
                return 18;
            }
        };
        cardSetting.setSwipeListener(new OnSwipeCardListener<NearbyPeopleResult.People>() {
            @Override
            public void onSwipedOut(RecyclerView.ViewHolder viewHolder, NearbyPeopleResult.People people, int swipedDirection) {
                // Right follows with type 1 and left with type 2; any other direction makes no
                // call.
                switch (swipedDirection){
                    case ItemTouchHelper.RIGHT:
                        presenter.follow(UserInfoUtils.getUserInfo(context).getGuid(),
                                people.getGuid(),1);
                        break;
                    case ItemTouchHelper.LEFT:
                        presenter.follow(UserInfoUtils.getUserInfo(context).getGuid(),
                                people.getGuid(),2);
                        break;
                }
            }

            @Override
            public void onSwiping(RecyclerView.ViewHolder viewHolder, float dX, float dY, int direction) {
            }

            @Override
            public void onSwipedClear() {
                // When the stack reports cleared, requests the page after mPage with the same
                // filter and coordinates.
                presenter.getNearByPeople(UserInfoUtils.getUserInfo(context).getGuid(),mPage + 1,gender,longitudeDecmRepn,latitudeDecmRepn);
            }
        });
        // Starting with an empty stack makes mReItemTouchHelper exist before any button click.
        setCardList(new ArrayList<>());
    }

    private void setCardList(List<NearbyPeopleResult.People> list) {
        // Each result builds a fresh callback, touch helper, layout manager and adapter around one
        // list, replacing the old stack rather than appending to it.
        CardTouchHelperCallback cardCallback = new CardTouchHelperCallback<>(cardList, list,cardSetting);
        mReItemTouchHelper = new ReItemTouchHelper(cardCallback);
        CardLayoutManager cardLayoutManager = new CardLayoutManager(mReItemTouchHelper, cardSetting);
        cardList.setLayoutManager(cardLayoutManager);
        CardAdapter cardAdapter = new CardAdapter(context,list);
        cardList.setAdapter(cardAdapter);
    }

    private void location() {
        /*初始化定位*/
        mLocationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        /*启动定位*/
        if(null != mLocationClient){
            mLocationClient.setLocationOption(option);
            //设置场景模式后最好调用一次stop，再调用start以保证场景模式生效
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
        // On success the fix goes into the fields and into preferences, along with province, city
        // and city code. On failure the saved coordinates are read back, with fixed defaults when
        // none were saved.
        AMapLocationListener listener = location -> {
            if (location != null) {
                if (location.getErrorCode() == 0) {
                    latitudeDecmRepn = location.getLatitude();
                    longitudeDecmRepn = location.getLongitude();
                    SPUtils.put(context,"latitudeDecmRepn",location.getLatitude());
                    SPUtils.put(context,"longitudeDecmRepn",location.getLongitude());
                    L.d("address=" + location.getAddress());
                    location.getCountry();
                    SPUtils.put(context,"province",location.getProvince());
                    SPUtils.put(context,"CITY",location.getCity());
                    SPUtils.put(context,"Citycode",location.getCityCode());
                } else {
                    // For error code 12, a message asking the user to allow location access is
                    // shown before falling back.
                    if (location.getErrorCode() == 12) {
                        showMsg("请在手机设置安全与隐私中设置允许访问定位服务！");
                    }
                    /*定位失败，使用上次保存的位置*/
                    latitudeDecmRepn = (double) SPUtils.get(context,"latitudeDecmRepn",31.253107);
                    longitudeDecmRepn = (double) SPUtils.get(context,"longitudeDecmRepn",121.589926);
                }
                // When first is true, the fix or fallback triggers a request for page 1.
                if(first){
                    presenter.getNearByPeople(UserInfoUtils.getUserInfo(context).getGuid(),1,gender,longitudeDecmRepn,latitudeDecmRepn);
                }
            }
        };
        /*定位后更新位置*/
        mLocationClient.setLocationListener(listener);
    }

    @Override
    public void onGet(List<NearbyPeopleResult.People> list,int page) {
        // Storing the page lets onSwipedClear ask for page plus one next.
        mPage = page;
        setCardList(list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both coordinates still at 0 means no callback has set them yet, so location is started
        // again.
        if (mLocationClient != null && latitudeDecmRepn == 0 && longitudeDecmRepn == 0){
            mLocationClient.startLocation();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mLocationClient != null){
            // Location stops when paused and is restarted on resume until the first fix arrives.
            mLocationClient.stopLocation();//停止定位
        }
    }


    @OnClick({R.id.btn_dislike, R.id.btn_like})
    public void onViewClicked(View view) {
        // Dislike swipes the top card left and like swipes it right through the current touch
        // helper.
        switch (view.getId()) {
            case R.id.btn_dislike:
                mReItemTouchHelper.swipeManually(ItemTouchHelper.LEFT);
                break;
            case R.id.btn_like:
                mReItemTouchHelper.swipeManually(ItemTouchHelper.RIGHT);
                break;
        }
    }

    public void showMask(){
        // Fades the mask in over 100 ms; it becomes visible only once the value passes 0.0001, so
        // it never appears at zero opacity.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1).setDuration(100);
        valueAnimator.addUpdateListener(animation -> {
            float animatedValue = (float) animation.getAnimatedValue();
            if(animatedValue > 0.0001f){
                mask.setVisibility(View.VISIBLE);
            }
            mask.setAlpha(animatedValue);
        });
        valueAnimator.start();
    }

    public void dismissMask(){
        // Fades out over 100 ms; the mask is set GONE once the value drops below 0.05, while alpha
        // keeps being applied down to 0.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 0).setDuration(100);
        valueAnimator.addUpdateListener(animation -> {
            float animatedValue = (float) animation.getAnimatedValue();
            if(animatedValue < 0.05){
                mask.setVisibility(View.GONE);
            }
            mask.setAlpha(animatedValue);
        });
        valueAnimator.start();
    }
}
