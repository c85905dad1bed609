/*
 * Card fragment summarizing one activity, identified by a guid taken from its arguments. Once the
 * view exists, it asks the presenter for the activity detail. onDetailGet stores the result in
 * bean and fills in the name, verification mark, date, title, enrollment count and images. It then
 * starts a reverse geocode that appends city and district to the date line. The follow button,
 * avatar and share actions all read bean, so they do nothing until the detail arrives. The follow
 * state changes only through followSuccess.
 */
package com.symelix.redenvelopes.bizz.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.symelix.redenvelopes.base.impl.BaseMVPFragment;
import com.symelix.redenvelopes.bean.ActivityDetailResult;
import com.symelix.redenvelopes.bizz.ad.discountcircle.EarnCommissionActivity;
import com.symelix.redenvelopes.bizz.merchant.introduction.MerchantIntroductionActivity;
import com.symelix.redenvelopes.bizz.user.UserHomePageActivity;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.utils.L;
import com.symelix.redenvelopes.utils.UserInfoUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ManoeuvreHomePageFragment extends BaseMVPFragment<ManoeuvreCardPage.Presenter> implements ManoeuvreCardPage.View {


    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_pic1)
    ImageView ivPic1;
    @BindView(R.id.iv_pic2)
    ImageView ivPic2;
    @BindView(R.id.iv_pic3)
    ImageView ivPic3;
    @BindView(R.id.btn_follow)
    CheckBox btnFollow;
    @BindView(R.id.btn_enroll)
    TextView btnEnroll;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_enroll_num)
    TextView tvEnrollNum;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_ca_status)
    TextView tvCAStatus;

    Unbinder unbinder;
    /**
     * The last detail received. It is null until onDetailGet runs, and the click handlers check it
     * before use.
     */
    private ActivityDetailResult bean;

    private String activityGuid;

    /**
     * The guid is stored in the arguments bundle, so a fragment recreated by the system gets it
     * back in onCreate.
     */
    public static ManoeuvreHomePageFragment newInstance(String activityGuid) {
        ManoeuvreHomePageFragment fragment = new ManoeuvreHomePageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("activityGuid", activityGuid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, activityGuid stays null and is passed to getDetail as is.
        if (getArguments() != null) {
            activityGuid = getArguments().getString("activityGuid");

            L.d(activityGuid);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manoeuvre_home_page, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView attaches the follow listener before loading starts. lazyLoad simply calls
        // loadData right away.
        initView();
        lazyLoad();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // Only an ACTION_UP that lands inside the button's bounds counts as a tap. Returning true
        // consumes every event, so the CheckBox never toggles itself; its checked state changes
        // only in onDetailGet and followSuccess.
        btnFollow.setOnTouchListener((v, event) ->
        {
            if (event.getAction() == MotionEvent.ACTION_UP
                    && event.getX() >= 0 && event.getX() < v.getWidth()
                    && event.getY() >= 0 && event.getY() < v.getHeight()) {
                if (bean != null) {
                    // The follow target depends on createStatus. Status 1 follows the user
                    // createGuid, status 2 follows the merchant createGuid, and anything else
                    // follows userGuid. The request is 2 when the button is checked and 1
                    // otherwise; for example, an unchecked button sends 1, and followSuccess(1)
                    // then checks it.
                    if (bean.getCreateStatus() == 1) {
                        presenter.follow(UserInfoUtils.getUserInfo(context)
                                        .getGuid(),
                                bean.getCreateGuid(),
                                btnFollow.isChecked() ? 2 : 1);
                    } else if (bean.getCreateStatus() == 2) {
                        presenter.followMerchant(bean.getCreateGuid(), btnFollow.isChecked() ? 2 : 1);
                    } else {
                        presenter.follow(UserInfoUtils.getUserInfo(context)
                                        .getGuid(),
                                bean.getUserGuid(),
                                btnFollow.isChecked() ? 2 : 1);
                    }
                }
            }
            return true;
        });
    }

    private void lazyLoad() {
        loadData();
    }

    private void loadData() {
        presenter.getDetail(UserInfoUtils.getUserInfo(context)
                .getGuid(), activityGuid);
    }

    @Override
    public ManoeuvreCardPage.Presenter initPresenter() {
        return new ManoeuvreCardPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null. This is why the async callbacks check tvName,
        // btnFollow or tvInfo before touching views.
        unbinder.unbind();
    }


    @OnClick({R.id.btn_detail, R.id.btn_enroll, R.id.btn_share, R.id.iv_avatar})
    public void onBtnClicked(View view) {
        // Detail and enroll both open the detail page with only the guid, so they work before bean
        // has loaded.
        switch (view.getId()) {
            case R.id.btn_detail:
            case R.id.btn_enroll:
                ManoeuvreDetailActivity.actionStart(context, activityGuid);
                break;
            case R.id.btn_share:
                if (bean==null){ return;}
                // When promotSurplAmount is 0, a message is shown and the commission page is not
                // opened.
                if (bean.getPromotSurplAmount() == 0) {
                    showMsg("推广已结束！");
                    return;
                }
                EarnCommissionActivity.actionStart(context, activityGuid, EarnCommissionActivity.TYPE_ACTIVITY);
                break;
            case R.id.iv_avatar:
                if (bean == null) {
                    return;
                }
                // The avatar target follows the same createStatus rule as the follow button.
                // Status 1 opens the user page for createGuid, status 2 opens the merchant page,
                // and anything else opens the user page for userGuid.
                if (bean.getCreateStatus() == 1) {
                    UserHomePageActivity.actionStart(context, bean.getCreateGuid());
                } else if (bean.getCreateStatus() == 2) {
                    MerchantIntroductionActivity.actionStart(context, bean.getCreateGuid());
                } else {
                    UserHomePageActivity.actionStart(context, bean.getUserGuid());
                }
            default:
                break;
        }
    }

    @Override
    public void onDetailGet(ActivityDetailResult bean) {
        // bean is stored before the view check. When tvName is null, the view is gone and nothing
        // else is touched.
        this.bean = bean;//保存Bean;
        if (tvName == null) {
            return;
        }
        tvName.setText(bean.getNickname());
        boolean isCa = false;//认证状态为2时视为已实名
        // The verification field depends on createStatus. A merchant creator (2) uses businAuth,
        // and every other status uses realAuth.
        if (bean.getCreateStatus() == 1) {
            isCa = bean.getRealAuth() == 2;
        } else if (bean.getCreateStatus() == 2) {
            isCa = bean.getBusinAuth() == 2;
        } else {
            isCa = bean.getRealAuth() == 2;
        }
        tvCAStatus.setText(isCa ? "(已实名)" : "(未实名)");
        // The date line starts as month/day plus the weekday in the Chinese locale. The geocode
        // callback later appends to this text.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd EE", Locale.CHINA);
        tvInfo.setText(sdf.format(CommonUtils.getYMDHMSDate(bean.getStartTime())));

        // The lookup runs asynchronously. Its result appends to whatever tvInfo holds when it
        // arrives, giving text like "date  city·district".
        JWtoAddress(bean.getLatitude(), bean.getLongitude());

        tvContent.setText(String.format("活动名称：%s", bean.getTitle()));
        tvEnrollNum.setText(String.format(Locale.CHINA, "已有%d人报名", bean.getRegisNum()));
        // The avatar path is appended to a fixed file host and circle-cropped. The default avatar
        // serves as both placeholder and error image.
        Glide.with(ivAvatar).load("http://files.example/" + bean.getAvatrPath())
                .apply(new RequestOptions().error(R.drawable.default_avatar)
                        .placeholder(R.drawable.default_avatar).circleCrop())
                .into(ivAvatar);
        // The three pictures come from the "path" of the first three imageList entries. If the
        // list is shorter or missing, the exception stops the loading at that point, later image
        // views get no load request, and the exception is swallowed.
        try {
            Glide.with(ivPic1).load("http://files.example/" + bean.getImageList().get(0).get("path"))
                    .apply(new RequestOptions().placeholder(R.drawable.empty_pic).error(R.drawable.empty_pic)).into(ivPic1);
            Glide.with(ivPic2).load("http://files.example/" + bean.getImageList().get(1).get("path"))
                    .apply(new RequestOptions().placeholder(R.drawable.empty_pic).error(R.drawable.empty_pic)).into(ivPic2);
            Glide.with(ivPic3).load("http://files.example/" + bean.getImageList().get(2).get("path"))
                    .apply(new RequestOptions().placeholder(R.drawable.empty_pic).error(R.drawable.empty_pic)).into(ivPic3);

        } catch (Exception e) {

        }
        // Following is disabled when the current user is the creator: createStatus 1 with a
        // matching createGuid, or 0 with a matching userGuid. A merchant-created activity (2)
        // always takes the else branch.
        if ((bean.getCreateStatus() == 1 && TextUtils.equals(UserInfoUtils
                .getUserInfo(context).getGuid(), bean.getCreateGuid())) ||
                (bean.getCreateStatus() == 0 && TextUtils.equals(UserInfoUtils
                        .getUserInfo(context).getGuid(), bean.getUserGuid()))) {
            btnFollow.setEnabled(false);
        } else {
            btnFollow.setChecked(bean.getUserCount().getConer() == 1);
            btnFollow.setText(bean.getUserCount().getConer() == 1 ? "已关注" : "关注");//是否已关注-0否 1是
        }
        // Only regisStatus 2 changes the enroll label; any other value leaves the text as it was.
        if (bean.getRegisStatus() == 2) {
            btnEnroll.setText("已报名");
        }
    }

    @Override
    public void followSuccess(int isConer) {
        if (btnFollow == null) {
            return;
        }
        // isConer 1 checks the button, and any other value unchecks it. This mirrors the touch
        // handler, which sends 1 from the unchecked state.
        if (isConer == 1) {
            btnFollow.setChecked(true);
            btnFollow.setText("已关注");
        } else {
            btnFollow.setChecked(false);
            btnFollow.setText("关注");
        }
    }


    /**
     * Reverse-geocodes the activity's coordinates with GeocodeSearch. The listener appends the
     * resulting city and district to tvInfo.
     */
    private void JWtoAddress(double latitude, double longitude) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                // A null tvInfo means the view was destroyed before the lookup returned.
                if (tvInfo == null) {
                    return;
                }
                // A non-success code or a missing address leaves the date-only text in place.
                if (rCode != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null
                        || regeocodeResult.getRegeocodeAddress() == null) {
                    return;
                }
                RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                //得到位置信息
               tvInfo.setText(String.format("%s  %s·%s",tvInfo.getText().toString(),regeocodeAddress.getCity(),regeocodeAddress.getDistrict()));
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            }
        });

        // A 200 m radius is used with map coordinates. A wider radius may resolve to a broader
        // area than the actual spot.
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        //选择范围大一些， 这里定位为200米，选择大了，解析出来的地址，可能比选择的地方大
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        // The query runs asynchronously, and its result comes back through onRegeocodeSearched.
        geocodeSearch.getFromLocationAsyn(regeocodeQuery);
    }

}
