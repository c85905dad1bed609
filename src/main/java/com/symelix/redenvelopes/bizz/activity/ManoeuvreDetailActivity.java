/*
 * Shows the details of one promotion activity, whose guid arrives in the launching Intent, and
 * lets the viewer follow its creator, like, collect, share, complain, enroll, open navigation to
 * its location and page through the list of enrolled users. onCreate binds the views, initView
 * wires the listeners, and then the presenter is asked for the detail, the first registration page
 * and a browse count. The presenter answers through onDetailGet, onGetRegister, onRefreshComplete
 * and the success callbacks, which redraw the screen. The latest detail result is kept in bean,
 * and most click handlers do nothing until it has arrived. Like and collection counts are kept
 * locally and stepped by one on each success instead of being fetched again.
 */
package com.symelix.redenvelopes.bizz.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.ActDetailsRegistersResult;
import com.symelix.redenvelopes.bean.ActivityDetailResult;
import com.symelix.redenvelopes.bizz.ad.discountcircle.EarnCommissionActivity;
import com.symelix.redenvelopes.bizz.address.NaviActivity;
import com.symelix.redenvelopes.bizz.feedback.FeedBackActivity;
import com.symelix.redenvelopes.bizz.merchant.introduction.MerchantIntroductionActivity;
import com.symelix.redenvelopes.bizz.user.UserHomePageActivity;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.utils.ScreenUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.ActivityEnrollDialog;
import com.symelix.redenvelopes.widget.ComplaintSelectPopup;
import com.symelix.redenvelopes.widget.NoScrollListView;
import com.symelix.redenvelopes.widget.ShareDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Description : 推广活动详情
 */
public class ManoeuvreDetailActivity extends BaseMVPActivity<ManoeuvreDetailPage.Presenter> implements ManoeuvreDetailPage.View{

    /**
     * Pull-to-refresh reloads the detail and registration page 1. Load-more fetches the next
     * registration page and is only enabled while the registrations tab is showing.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    // 顶部
    @BindView(R.id.v_statue_bar) View vStatueBar;
    @BindView(R.id.btn_back) ImageView btnBack;

    // 头部
    @BindView(R.id.iv_banner) ImageView ivBanner;
    @BindView(R.id.iv_avatar) ImageView ivAvatar;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_ca_status) TextView tvCAStatus;
    @BindView(R.id.tv_info) TextView tvInfo;
    @BindView(R.id.btn_follow) CheckBox btnFollow;

    // 推广信息
    @BindView(R.id.tv_activity_content) TextView tvActivityContent;
    @BindView(R.id.tv_activity_title) TextView tvActivityTitle;
    @BindView(R.id.tv_money) TextView tvMoney;
    @BindView(R.id.tv_time) TextView tvTime;
    @BindView(R.id.tv_share_reward) TextView tvShareReward;

    // 底部
    @BindView(R.id.tv_like) TextView tvLike;
    @BindView(R.id.tv_see) TextView tvSee;
    @BindView(R.id.tv_share) TextView tvShare;
    @BindView(R.id.tv_collection) TextView tvCollection;
    @BindView(R.id.iv_like) ImageView ivLike;
    @BindView(R.id.iv_collection) ImageView ivCollection;
    /**
     * Local copies of the like and collection counts. Each detail result seeds them, and
     * likeSuccess and collectSuccess move them by one so the labels change without another
     * request.
     */
    private int likedNum;
    private int collectedNum;
    /**
     * Current like and collect state, used to pick the next request value: a click while liked or
     * collected sends 0, otherwise 1.
     */
    private boolean liked = false;
    private boolean collected = false;

    /**
     * Last registration page that actually held data. Load-more asks for mPage + 1, and
     * onGetRegister leaves mPage where it was when that page comes back empty.
     */
    private int mPage = 1;
    @BindView(R.id.radio_group) RadioGroup radioGroup;
    @BindView(R.id.ll_detail) LinearLayout llDetail;
    @BindView(R.id.tv_content) TextView tvContent;
    @BindView(R.id.ll_pic) LinearLayout llPic;
    @BindView(R.id.lv_enroll) NoScrollListView lvEnroll;

    @BindView(R.id.tv_complaint) TextView tvComplaint;
    @BindView(R.id.btn_enroll) TextView btnEnroll;
    @BindView(R.id.tv_location)TextView tvLocation;
    @BindView(R.id.btn_earn) TextView btnEarn;

    // 收藏
    @BindView(R.id.btn_collect) ImageView btnCollect;

    /**
     * Latest detail result. It is null until the first onDetailGet, and the click handlers check
     * for that before using it.
     */
    private ActivityDetailResult bean;
    private String activityGuid;
    /**
     * Both are created on first use and then reused, so they keep whatever bean values they
     * captured at creation.
     */
    private ShareDialog shareDialog;
    private ComplaintSelectPopup popup;

    /**
     * Puts the id under the "guid" extra, which onCreate reads back as activityGuid.
     */
    public static void actionStart(Context context, String id) {
        Intent intent = new Intent(context, ManoeuvreDetailActivity.class);
        intent.putExtra("guid", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manoeuvre_detail);
        ButterKnife.bind(this);
        setImmersive();

        activityGuid = getIntent().getStringExtra("guid");

        initView();
        // The first detail request passes true, while the pull-to-refresh reload passes false. The
        // browse count is reported only here, so refreshing the page does not log another view.
        presenter.getDetail(UserInfoUtils.getUserInfo(context).getGuid(), activityGuid, true);
        presenter.getRegister(UserInfoUtils.getUserInfo(context).getGuid(), activityGuid, 1);
        presenter.browserNum(UserInfoUtils.getUserInfo(context).getGuid(), activityGuid);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // Sizes the spacer to the status bar height so content clears it in immersive mode, and
        // tints the back icon white so it shows over the banner.
        vStatueBar.getLayoutParams().height = getStatusBarHeight();
        btnBack.setColorFilter(Color.WHITE);

        // The image getter treats each img src as a field name in R.mipmap and reads its id by
        // reflection, so "icon_info" resolves to R.mipmap.icon_info. The drawable is bounded to a
        // 14sp square to match the text. If lookup fails, the exception is printed and null is
        // returned.
        tvComplaint.setText(Html.fromHtml("<img src='icon_info'/><font>文章仅代表作者观点，与点红包立场无关。" +
                "如内容违规或有侵犯他人权益，请点击</font><font color='#49a1ff'>投诉</font>", source -> {
            Drawable drawable = null;
            try {
                // Field.get returns a boxed Integer, so it is turned into a String and parsed back
                // to an int resource id.
                int resId = Integer.parseInt(R.mipmap.class.getField(source).get(null).toString());
                //根据id获取到Resouce，最后获取获取Drawable
                drawable = context.getResources().getDrawable(resId);
                drawable.setBounds(0,
                        0,
                        ScreenUtils.sp2px(context, 14),
                        ScreenUtils.sp2px(context, 14));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return drawable;
        }, null));

        // Only the registration list paginates, so load-more is switched off on the detail tab and
        // back on for the list tab.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_detail) {
                llDetail.setVisibility(View.VISIBLE);
                lvEnroll.setVisibility(View.GONE);
                refreshLayout.setEnableLoadMore(false);
            } else {
                llDetail.setVisibility(View.GONE);
                lvEnroll.setVisibility(View.VISIBLE);
                refreshLayout.setEnableLoadMore(true);
            }
        });
        // The screen opens on 活动详情, which the listener above only handles on a change.
        lvEnroll.setVisibility(View.GONE);

        // The adapter is installed once here. onGetRegister casts the list's adapter back to
        // EnrollPeopleAdapter, so it must stay that type.
        lvEnroll.setAdapter(new EnrollPeopleAdapter(context));

        // Tapping an enrolled user opens that user's home page by the register's userGuid.
        lvEnroll.setOnItemClickListener((parent, view, position, id) -> {
            ActDetailsRegistersResult.Register register = (ActDetailsRegistersResult.Register) parent.getAdapter().getItem(position);
            UserHomePageActivity.actionStart(context, register.getUserGuid());
        });

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        // Refresh reloads the detail and page 1 of registrations. mPage is reset to 1 only when
        // that page arrives in onGetRegister.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            presenter.getDetail(UserInfoUtils.getUserInfo(context).getGuid(), activityGuid, false);
            presenter.getRegister(UserInfoUtils.getUserInfo(context).getGuid(), activityGuid, 1);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            presenter.getRegister(UserInfoUtils.getUserInfo(context).getGuid(), activityGuid, mPage + 1);
        });
        // The listener consumes every touch by returning true, so the CheckBox never toggles
        // itself. Its checked state changes only in followSuccess after the request succeeds. It
        // sends 2 when already checked and 1 otherwise. The target follows createStatus: 1 follows
        // the user createGuid, 2 follows the merchant createGuid, and any other value follows the
        // publisher userGuid.
        btnFollow.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP
                    && event.getX() >= 0 && event.getX() < v.getWidth()
                    && event.getY() >= 0 && event.getY() < v.getHeight()) {
                if (bean == null) return true;
                if (bean.getCreateStatus() == 1) {
                    presenter.follow(UserInfoUtils.getUserInfo(context).getGuid(),
                            bean.getCreateGuid(), btnFollow.isChecked() ? 2 : 1);
                } else if (bean.getCreateStatus() == 2) {
                    presenter.followMerchant(bean.getCreateGuid(), btnFollow.isChecked() ? 2 : 1);
                } else {
                    presenter.follow(UserInfoUtils.getUserInfo(context).getGuid(),
                            bean.getUserGuid(), btnFollow.isChecked() ? 2 : 1);
                }
            }
            return true;
        });
    }

    @Override
    public ManoeuvreDetailPage.Presenter initPresenter() {
        return new ManoeuvreDetailPresenter(this);
    }

    @OnClick({R.id.btn_back, 2131296360, 2131296354, 2131296358, R.id.rl_info, R.id.iv_avatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // Sends the same request as the bottom collect icon and label: 1 to collect when not
            // collected, 0 otherwise.
            case R.id.btn_collect:
                if (bean == null) return;
                presenter.collect(UserInfoUtils.getUserInfo(context).getGuid(), bean.getGuid(), !collected ? 1 : 0);
                break;
            case R.id.btn_complaint:
                // Opens feedback with an empty target, whereas the share dialog's feedback path
                // passes the creator's guid.
                FeedBackActivity.actionStart(context, "");
                break;
            case R.id.iv_avatar:
                if (bean == null) return;
                // Same three-way split on createStatus as the follow button: 1 opens the user page
                // for createGuid, 2 opens the merchant introduction, and anything else opens the
                // publisher's page by userGuid.
                if (bean.getCreateStatus() == 1) {
                    UserHomePageActivity.actionStart(context, bean.getCreateGuid());
                } else if (bean.getCreateStatus() == 2) {
                    MerchantIntroductionActivity.actionStart(context, bean.getCreateGuid());
                } else {
                    UserHomePageActivity.actionStart(context, bean.getUserGuid());
                }
                break;
            case R.id.rl_info:
                if (bean == null) return;
                // Navigation starts only when both location permissions are held, or always below
                // API 23. Otherwise the missing ones are requested and onRequestPermissionsResult
                // resumes the navigation.
                if (checkPermissions().isEmpty()) {
                    NaviActivity.actionStart(context, bean.getLatitude(), bean.getLongitude(), bean.getPosition());
                } else {
                    requestPermission(checkPermissions());
                }
                break;
        }
    }

    @OnClick({R.id.btn_earn, R.id.btn_enroll })
    public void onBottomButtonClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_earn:
                // Passes the activity guid together with the constant 18, the same constant
                // showShare hands to ShareDialog.
                EarnCommissionActivity.actionStart(context, activityGuid, EarnCommissionActivity.TYPE_ACTIVITY);
                break;
            case R.id.btn_enroll:
                if (bean == null) return;
                // The dialog offers the activity's registration modes. The chosen style goes to
                // regisTo, and onRegisterSuccess then locks the button.
                ActivityEnrollDialog dialog = new ActivityEnrollDialog(context, bean.getRegisModeList());
                dialog.setListener(style -> presenter.regisTo(UserInfoUtils.getUserInfo(context).getGuid(),
                        activityGuid, style));
                dialog.show();
                break;
        }
    }

    @Override
    public void onDetailGet(ActivityDetailResult result) {
        bean = result;
        List<String> pics = new ArrayList<>();
        // Each image path is prefixed with the file host. The first becomes the banner, and all of
        // them are stacked in llPic. With no images the banner is left as it was.
        if (bean.getImageList() != null) {
            for (HashMap<String, String> image : bean.getImageList()) {
                pics.add("http://files.example/" + image.get("path"));
            }
        }
        if (!pics.isEmpty()) {
            Glide.with(context).load(pics.get(0))
                    .apply(new RequestOptions()
                    .placeholder(R.drawable.empty_pic)
                    .error(R.drawable.empty_pic)
                    .centerCrop())
                    .into(ivBanner);
        }

        int margin = ScreenUtils.dp2px(context, 15);
        // Cleared first so a refresh replaces the picture list instead of appending a second copy.
        // Each image spans the width, keeps its aspect ratio through adjustViewBounds and sits
        // 15dp below the previous one.
        llPic.removeAllViews();
        for (String s : pics) {
            ImageView imageView = new ImageView(context);
            imageView.setAdjustViewBounds(true);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, margin, 0, 0);
            imageView.setLayoutParams(params);
            Glide.with(context).load(s).into(imageView);
            llPic.addView(imageView);
        }

        tvName.setText(result.getNickname());
        // Merchant creators (createStatus 2) are judged by business authentication and everyone
        // else by real-name authentication. A value of 2 counts as verified in both cases.
        boolean isCA;
        if (result.getCreateStatus() == 1) {
            isCA = result.getRealAuth() == 2;
        } else if (result.getCreateStatus() == 2) {
            isCA = result.getBusinAuth() == 2;
        } else {
            isCA = result.getRealAuth() == 2;
        }
        tvCAStatus.setText(isCA ? "(已实名)": "(未实名)");
        // These are the creator's counts. followSuccess rebuilds the same string after changing
        // the fan count.
        tvInfo.setText(String.format(Locale.CHINA, "浏览 %d 收藏 %d 粉丝 %d 活动 %d",
                result.getUserCount().getBrowseNum(),
                result.getUserCount().getCollectionNum(),
                result.getUserCount().getConerNum(),
                result.getUserCount().getActivityNum()));
        Glide.with(ivAvatar)
                .load("http://files.example/" + result.getAvatrPath())
                .apply(new RequestOptions()
                        .error(R.drawable.default_avatar)
                        .placeholder(R.drawable.default_avatar)
                        .circleCrop())
                .into(ivAvatar);

        tvContent.setText(String.format("活动名称：%s", bean.getTitle()));
        tvActivityTitle.setText(bean.getTitle());
        // Money fields are stored in cents and converted to yuan for display. The promotion budget
        // and remaining amount below are handled the same way.
        tvMoney.setText(String.format("￥%s", CommonUtils.centToYuan(bean.getRegisCost())));
        // Start and end times are parsed by CommonUtils.getYMDHMSDate and shown with one pattern.
        // With the China locale, EE yields the short weekday name.
        SimpleDateFormat yyyyMMddHHmmEE = new SimpleDateFormat("yyyy.MM/dd HH:mm EE", Locale.CHINA);
        tvTime.setText(String.format("%s — %s",
                yyyyMMddHHmmEE.format(CommonUtils.getYMDHMSDate(result.getStartTime())),
                yyyyMMddHHmmEE.format(CommonUtils.getYMDHMSDate(result.getEndTime()))));
        tvLocation.setText(String.format("%s%s", result.getPosition(), result.getAddress()));
        tvShareReward.setText(String.format("推广奖金%s元，剩余%s元；（%s）",
                CommonUtils.centToYuan(result.getPromotBudgeAmount()),
                CommonUtils.centToYuan(result.getPromotSurplAmount()),
                result.getUvPrice()));
        tvActivityContent.setText(result.getContent());

        // Must run before setLikeStatus and setCollectStatus, because those redraw the count
        // labels from these fields.
        likedNum = result.getActivityCount().getSupportNum();
        collectedNum = result.getActivityCount().getCollectionNum();

        tvLike.setText(String.valueOf(result.getActivityCount().getSupportNum()));
        tvSee.setText(String.valueOf(result.getActivityCount().getBrowseNum()));
        tvShare.setText(String.valueOf(result.getActivityCount().getShareNum()));
        tvCollection.setText(String.valueOf(result.getActivityCount().getCollectionNum()));
        setLikeStatus(result.getActivityCount().getSupport());
        setCollectStatus(result.getActivityCount().getCollection());

        // Since && binds tighter than ||, this reads as two pairs: a user creator (1) whose
        // createGuid is the viewer, or a creator status 0 whose userGuid is the viewer. A viewer
        // cannot follow themself, so the button is disabled. Merchant creators never disable it.
        // In every other case the checked state and label come from coner == 1.
        if (result.getCreateStatus() == 1
                && TextUtils.equals(UserInfoUtils.getUserInfo(context).getGuid(), result.getCreateGuid())
                || result.getCreateStatus() == 0
                && TextUtils.equals(UserInfoUtils.getUserInfo(context).getGuid(), result.getUserGuid())) {
            btnFollow.setEnabled(false);
        } else {
            btnFollow.setChecked(result.getUserCount().getConer() == 1);
            btnFollow.setText(result.getUserCount().getConer() == 1 ? "已关注" : "关注");
        }
        // Earning closes only when the remaining promotion amount is exactly 0, and enrolling
        // closes when regisStatus is 2. Neither button is re-enabled here, so a later refresh
        // leaves them disabled.
        if (result.getPromotSurplAmount() == 0) {
            btnEarn.setEnabled(false);
            btnEarn.setText("已经结束");
        }
        if (result.getRegisStatus() == 2) {
            btnEnroll.setEnabled(false);
            btnEnroll.setText("已报名");
        }
    }

    /**
     * Updates both the bottom collection icon and the top collect button, and redraws the label
     * from collectedNum.
     */
    private void setCollectStatus(int isCollected) {
        collected = isCollected == 1;
        ivCollection.setImageResource(collected ? R.mipmap.icon_collected : R.mipmap.icon_collect);
        tvCollection.setText(String.valueOf(collectedNum));
        btnCollect.setImageResource(collected ? R.mipmap.icon_activity_collected : R.mipmap.icon_activity_collect);
    }

    private void setLikeStatus(int isLiked) {
        liked = isLiked == 1;
        ivLike.setImageResource(liked ? R.mipmap.icon_liked : R.mipmap.icon_like);
        tvLike.setText(String.valueOf(likedNum));
    }

    /**
     * Applies the confirmed follow state and moves the fan count in bean by one. Status 1 means
     * followed and adds one; anything else removes one.
     */
    @Override
    public void followSuccess(int conerStatus) {
        if (conerStatus == 1) {
            btnFollow.setChecked(true);
            btnFollow.setText("已关注");
            bean.getUserCount().setConerNum(bean.getUserCount().getConerNum() + 1);
        } else {
            btnFollow.setChecked(false);
            btnFollow.setText("关注");
            bean.getUserCount().setConerNum(bean.getUserCount().getConerNum() - 1);
        }
        tvInfo.setText(String.format(Locale.CHINA, "浏览 %d 收藏 %d 粉丝 %d 活动 %d",
                bean.getUserCount().getBrowseNum(),
                bean.getUserCount().getCollectionNum(),
                bean.getUserCount().getConerNum(),
                bean.getUserCount().getActivityNum()));
    }

    /**
     * An empty page beyond page 1 is treated as the end of the list. The page number is stepped
     * back so the next load-more asks for the same page again. For example, with mPage 3, page 4
     * comes back empty, mPage stays 3 and the empty result is appended. Page 1 replaces the list,
     * and any later page appends.
     */
    @Override
    public void onGetRegister(List<ActDetailsRegistersResult.Register> list, int currentPage) {
        boolean firstPage = currentPage == 1;
        if (currentPage > 1 && (list == null || list.isEmpty())) {
            currentPage--;
        }
        mPage = currentPage;
        EnrollPeopleAdapter adapter = (EnrollPeopleAdapter) lvEnroll.getAdapter();
        if (firstPage) {
            adapter.setList(list);
        } else {
            adapter.addList(list);
        }
    }

    /**
     * Both are finished because the same callback serves the refresh and the load-more paths.
     */
    @Override
    public void onRefreshComplete() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    /**
     * Locks the enroll button and reloads registration page 1 so the new registrant appears in the
     * list.
     */
    @Override
    public void onRegisterSuccess() {
        btnEnroll.setEnabled(false);
        btnEnroll.setText("已报名");
        showMsg("报名成功");
        presenter.getRegister(UserInfoUtils.getUserInfo(context).getGuid(), activityGuid, 1);
    }

    @Override
    public void likeSuccess(int isLiked) {
        if (isLiked == 1) {
            likedNum++;
        } else {
            likedNum--;
        }
        setLikeStatus(isLiked);
    }

    @Override
    public void collectSuccess(int hasCollected) {
        if (hasCollected == 1) {
            collectedNum++;
        } else {
            collectedNum--;
        }
        setCollectStatus(hasCollected);
    }

    /**
     * The popup is anchored to the enroll button, and each reason picked is sent to
     * presenter.complaint for this activity.
     */
    private void showPop() {
        if (popup == null) {
            popup = new ComplaintSelectPopup(this);
            popup.setListener(reason -> presenter.complaint(UserInfoUtils.getUserInfo(context).getGuid(),
                    activityGuid, reason));
        }
        popup.show(btnEnroll);
    }

    /**
     * Built once with bean's guid at first use. Its listener opens feedback against createGuid,
     * falling back to userGuid when createGuid is empty.
     */
    private void showShare() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this, 18, bean.getGuid());
            shareDialog.setListener(() -> FeedBackActivity.actionStart(context,
                    TextUtils.isEmpty(bean.getCreateGuid()) ? bean.getUserGuid() : bean.getCreateGuid()));
        }
        shareDialog.show();
    }

    @OnClick({ R.id.iv_like, R.id.tv_like, R.id.iv_collection, R.id.tv_collection, R.id.tv_share, R.id.iv_share, R.id.tv_complaint})
    public void onDetailBottomClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_like:
            case R.id.tv_like:
                if (bean == null) return;
                presenter.like(UserInfoUtils.getUserInfo(context).getGuid(), bean.getGuid(), !liked ? 1 : 0);
                break;
            case R.id.iv_collection:
            case R.id.tv_collection:
                if (bean == null) return;
                presenter.collect(UserInfoUtils.getUserInfo(context).getGuid(), bean.getGuid(), !collected ? 1 : 0);
                break;
            case R.id.iv_share:
            case R.id.tv_share:
                if (bean == null) return;
                showShare();
                break;
            case R.id.tv_complaint:
                if (bean == null) return;
                showPop();
                break;
        }
    }

    /**
     * Returns the location permissions not yet granted. An empty list means navigation may
     * proceed, and below API 23 it is always empty.
     */
    private List<String> checkPermissions() {
        List<String> permissions = new ArrayList<>();
        // 低于 Android 6.0 无需运行时权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            return permissions;
        }

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);

        return permissions;
    }

    /**
     * Copies the list into the array that requestPermissions needs. The settings hint is shown at
     * most once, for the first permission where shouldShowRequestPermissionRationale is false.
     * That holds both on a first request and after the user chose not to be asked again.
     */
    private void requestPermission(List<String> permissions) {
        // 低于 Android 6.0 无需运行时权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            return;
        }

        String[] requestList = new String[permissions.size()];
        boolean hinted = false;
        for (int i = 0; i < permissions.size(); i++) {
            String s = permissions.get(i);
            requestList[i] = s;
            if (!hinted && !shouldShowRequestPermissionRationale(s)) {
                showMsg("请在手机设置安全与隐私中设置允许访问定位服务！以便使用导航服务！");
                hinted = true;
            }
        }
        requestPermissions(requestList, 10086);
    }

    /**
     * The request code and grantResults are not read. Instead checkPermissions is run again, and
     * navigation opens only if both location permissions are now granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (checkPermissions().isEmpty()) {
            NaviActivity.actionStart(context, bean.getLatitude(), bean.getLongitude(), bean.getPosition());
        }
    }
}
