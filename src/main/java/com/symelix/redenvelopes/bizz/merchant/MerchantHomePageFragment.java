/*
 * Shows one merchant's profile page: name, deposit status, distance from the user, comment count,
 * score, avatar, description, three photos and a follow toggle. The merchant id and the user's
 * coordinates come in through the arguments bundle. onViewCreated asks the presenter for the
 * merchant detail, and onDataGet fills every view and stores the result in mBean. Click handlers
 * and the follow toggle then read mBean. The follow box does not change its own state; it only
 * changes when the presenter reports that a follow request succeeded.
 */
package com.symelix.redenvelopes.bizz.merchant;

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
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPFragment;
import com.symelix.redenvelopes.bean.MerchantDetailResult;
import com.symelix.redenvelopes.bean.TitleValueBean;
import com.symelix.redenvelopes.bizz.address.NaviActivity;
import com.symelix.redenvelopes.bizz.common.WebViewActivity;
import com.symelix.redenvelopes.bizz.merchant.introduction.MerchantIntroductionActivity;
import com.symelix.redenvelopes.widget.TelSelectorDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MerchantHomePageFragment extends BaseMVPFragment<MerchantHomePage.Presenter> implements MerchantHomePage.View {

    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_ca_status)
    TextView tvCaStatus;
    @BindView(R.id.iv_pic1)
    ImageView ivPic1;
    @BindView(R.id.iv_pic2)
    ImageView ivPic2;
    @BindView(R.id.iv_pic3)
    ImageView ivPic3;
    @BindView(R.id.btn_follow)
    CheckBox btnFollow;
    Unbinder unbinder;
    /**
     * Merchant id from the arguments; it is used for fetching data and for opening the
     * introduction and detail screens.
     */
    private String merchantGuid;
    /**
     * Stays null until onDataGet runs; clicks and follow taps check it before using any merchant
     * field.
     */
    private MerchantDetailResult mBean;
    /**
     * User coordinates from the arguments; Bundle.getDouble returns 0.0 for a missing key, which
     * the distance check treats as no location.
     */
    private double userLa;
    private double userLo;

    /**
     * Puts the values into the arguments bundle rather than fields, so they are read back in
     * onCreate, including when the system recreates the fragment.
     */
    public static MerchantHomePageFragment newInstance(String merchantGuid, double userLa, double userLo) {
        MerchantHomePageFragment fragment = new MerchantHomePageFragment();
        Bundle args = new Bundle();
        args.putString("merchantGuid", merchantGuid);
        args.putDouble("userLa", userLa);
        args.putDouble("userLo", userLo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            merchantGuid = getArguments().getString("merchantGuid");
            userLa = getArguments().getDouble("userLa");
            userLo = getArguments().getDouble("userLo");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_merchant_home_page, container, false);
        // Keeps the Unbinder so onDestroyView can release the bound views and click listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are installed before the fetch starts, so the checked-change listener is
        // already in place when onDataGet sets the follow state.
        initView();
        lazyLoad();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // Keeps the label in step with the checked state, including the setChecked calls made from
        // onDataGet and onFollowSuccess.
        btnFollow.setOnCheckedChangeListener((buttonView, isChecked) -> buttonView.setText(isChecked ? "已关注" : "关注"));
        // Returning true consumes every touch, so the CheckBox never toggles itself; its state
        // changes only through setChecked after a server reply.
        btnFollow.setOnTouchListener((v, event) -> {
            // Only a release inside the view's bounds counts as a tap; pressing and then sliding
            // off before releasing sends nothing.
            if (event.getAction() == MotionEvent.ACTION_UP
                    && event.getX() >= 0 && event.getX() < v.getWidth()
                    && event.getY() >= 0 && event.getY() < v.getHeight()) {
                // Sends type 2 when the box is currently checked and 1 when it is not;
                // onFollowSuccess checks the box only for type 1, so each confirmed tap flips it.
                if (mBean != null) presenter.follow(mBean.getGuid(), btnFollow.isChecked() ? 2 : 1);
            }
            return true;
        });
    }

    private void lazyLoad() {
        loadData();
    }

    private void loadData() {
        presenter.getData(merchantGuid);
    }

    @Override
    public MerchantHomePage.Presenter initPresenter() {
        return new MerchantHomePresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and listeners; calling unbind a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onDataGet(MerchantDetailResult detailResult) {
        // Stored before the views are filled, so later clicks and follow taps see the loaded
        // merchant.
        mBean = detailResult;
        tvName.setText(detailResult.getBusineName());
        // realAuth equal to 2 selects the first label; any other value selects the second.
        tvCaStatus.setText(detailResult.getRealAuth() == 2 ? "(已缴纳)" : "(未缴纳)");
        calculateLineDistance(detailResult.getLatitude(), detailResult.getLongitude());
        setCommentNum(detailResult.getEvaluationQuant());
        setScore(detailResult.getCompositeScore());
        setAvatar(detailResult.getBusineIcon());
        tvContent.setText(detailResult.getShopInfo());
        setPic(detailResult.getImageList());
        // A coner value of 1 shows the box as checked. setChecked fires only the label listener,
        // not the touch listener, so no follow request is sent here.
        btnFollow.setChecked(detailResult.getConer() == 1);
    }

    @Override
    public void onFollowSuccess(int type) {
        // Type 1 checks the box and any other type unchecks it, mirroring the type sent from the
        // touch listener.
        btnFollow.setChecked(type == 1);
    }

    private void calculateLineDistance(double businessLa, double businessLo) {
        // Coordinates below 10 are treated as missing; show 0m
        if ((userLa < 10 && userLo < 10) || (businessLa < 10 && businessLo < 10)) {
            tvDistance.setText(String.format(Locale.CHINA, "%dm", 0));
            return;
        }
        // AMapUtils returns the straight-line distance in meters.
        float distance = AMapUtils.calculateLineDistance(new LatLng(userLa, userLo), new LatLng(businessLa, businessLo));
        // For example, 850.7 m is truncated to "850m", and 1500 m becomes 1.5 and shows "1.5km".
        if (distance < 1000) {
            tvDistance.setText(String.format(Locale.CHINA, "%dm", (int) distance));
        } else {
            tvDistance.setText(String.format(Locale.CHINA, "%.1fkm", distance / 1000));
        }
    }


    private void setCommentNum(int commentNum) {
        // For example, 999 shows as "999条评论", and 1500 becomes 1500/1000f = 1.5 and shows as
        // "1.5k条评论".
        if (commentNum < 1000) {
            tvCommentNum.setText(String.format(Locale.CHINA, "%d条评论", commentNum));
        } else {
            tvCommentNum.setText(String.format(Locale.CHINA, "%.1fk条评论", commentNum / 1000f));
        }
    }

    private void setScore(float score) {
        // Clamps the score to the range 0 to 5 before it reaches the RatingBar and the label; for
        // example, 7.2 shows as 5.0 stars and "5.0分".
        if (score > 5.0f) score = 5.0f;
        if (score < 0) score = 0;
        ratingBar.setRating(score);
        tvScore.setText(String.format(Locale.CHINA, "%.1f分", score));
    }

    private void setAvatar(String path) {
        // The relative icon path is joined to a fixed host prefix. The default avatar shows while
        // the image loads and if it fails, and the image is cropped to a circle.
        Glide.with(this).load("http://files.example/" + path)
                .apply(new RequestOptions()
                        .error(R.drawable.default_avatar)
                        .placeholder(R.drawable.default_avatar)
                        .circleCrop())
                .into(ivAvatar);
    }

    private void setPic(ArrayList<HashMap<String, String>> list) {
        // The photos load in order, each from the "path" entry of its map. If the list has fewer
        // than three entries, the first out-of-range get throws and is caught, so the earlier
        // photos still load and the rest keep their current drawable. A null list loads none.
        try {
            Glide.with(ivPic1).load("http://files.example/" + list.get(0).get("path"))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.empty_pic)
                            .error(R.drawable.empty_pic)
                            .centerCrop())
                    .into(ivPic1);
            Glide.with(ivPic2)
                    .load("http://files.example/" + list.get(1).get("path"))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.empty_pic)
                            .error(R.drawable.empty_pic)
                            .centerCrop())
                    .into(ivPic2);
            Glide.with(ivPic3)
                    .load("http://files.example/" + list.get(2).get("path"))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.empty_pic)
                            .error(R.drawable.empty_pic)
                            .centerCrop())
                    .into(ivPic3);
        } catch (Exception e) {

        }
    }

    @OnClick({R.id.btn_detail, R.id.btn_navi, R.id.btn_share, R.id.iv_avatar, R.id.tv_comment_num, R.id.tv_content, R.id.iv_pic1, R.id.iv_pic2, R.id.iv_pic3, R.id.tv_distance})
    public void onViewClicked(View view) {
        // Before the detail arrives, any click shows an error message and starts the fetch again
        // instead of navigating.
        if (mBean == null) {
            showMsg("获取数据失败请重试！");
            presenter.getData(merchantGuid);
            return;
        }
        switch (view.getId()) {
            case R.id.iv_avatar:/*商家简介*/
                MerchantIntroductionActivity.actionStart(context, merchantGuid);
                break;
            case R.id.tv_content:
            case R.id.iv_pic1:
            case R.id.iv_pic2:
            case R.id.iv_pic3:
            case R.id.btn_detail:
                // A businStatus of 1 opens the in-app detail screen. Otherwise the merchant's HTML
                // page opens in a WebView, or a message is shown if there is no URL.
                if (mBean.getBusinStatus() == 1) {
                    MerchantDetailActivity.actionStart(context, merchantGuid, null, 0);
                } else {
                    if (TextUtils.isEmpty(mBean.getHtmlUrl())) {
                        showMsg("暂无详情！");
                    } else
                        WebViewActivity.actionStart(context, mBean.getBusineName(), mBean.getHtmlUrl(), true);
                }

                break;
            case R.id.tv_comment_num:
                if (mBean.getBusinStatus() == 1) {
                    // Same routing as the detail case; only the last argument passed to
                    // MerchantDetailActivity differs (2 here, 0 there).
                    MerchantDetailActivity.actionStart(context, merchantGuid, null, 2);
                } else {
                    if (TextUtils.isEmpty(mBean.getHtmlUrl())) {
                        showMsg("暂无详情！");
                    } else
                        WebViewActivity.actionStart(context, mBean.getBusineName(), mBean.getHtmlUrl(), true);
                }
                break;
            case R.id.btn_navi:
            case R.id.tv_distance:
                // Both the navigation button and the distance label open navigation to the
                // merchant's stored coordinates.
                NaviActivity.actionStart(context, mBean.getLatitude(), mBean.getLongitude(), mBean.getBusineName());
                break;
            case R.id.btn_share:
                // The share button shows the contact number; it stops early with a message when
                // there is no number.
                if (TextUtils.isEmpty(mBean.getPhoneNo())) {
                    showMsg("暂无电话！");
                    return;
                }
                // A one-entry list titled with the contact label, passed to the phone selector
                // dialog.
                List<TitleValueBean> list = new ArrayList<>();
                list.add(new TitleValueBean("负责人电话", mBean.getPhoneNo()));
                showListDialog(list);
                break;
        }
    }

    private void showListDialog(List<TitleValueBean> list) {
        new TelSelectorDialog(context, list).show();
    }
}
