/*
 * Shows the logged-in user's profile summary, counters, sign-in button and member shop entry, and
 * routes taps to other screens. Data flows through an MVP presenter: the fragment calls
 * getMineInfo, getShoppingUrl or signIn with the user's guid, and the presenter answers through
 * onGetUserInfo, onShoppingUrlGet and onSignIn, which fill the views. Refreshes happen when the
 * fragment is shown again through onHiddenChanged. They also happen in onResume, but only while
 * the visible flag set there is true and a login exists. The shopping URL that arrives is kept in
 * a field and read later by the member shop click.
 */
package com.symelix.redenvelopes.bizz.usercenter;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPFragment;
import com.symelix.redenvelopes.bean.ViewMineResult;
import com.symelix.redenvelopes.bizz.account.MembershipActivity;
import com.symelix.redenvelopes.bizz.activity.list.MyManoeuvreActivity;
import com.symelix.redenvelopes.bizz.ad.MyADFrameActivity;
import com.symelix.redenvelopes.bizz.common.WebViewActivity;
import com.symelix.redenvelopes.bizz.cooperate.CooperateMainActivity;
import com.symelix.redenvelopes.bizz.discovery.DiscoveryEmptyActivity;
import com.symelix.redenvelopes.bizz.feedback.FeedBackActivity;
import com.symelix.redenvelopes.bizz.order.OrderListFrameActivity;
import com.symelix.redenvelopes.bizz.settings.SettingActivity;
import com.symelix.redenvelopes.bizz.user.UserHomePageActivity;
import com.symelix.redenvelopes.bizz.usercenter.concern.ConcernFrameworkActivity;
import com.symelix.redenvelopes.bizz.usercenter.fans.FansListActivity;
import com.symelix.redenvelopes.bizz.usercenter.fans.PersonalAndBizzFansActivity;
import com.symelix.redenvelopes.bizz.wallet.MyWalletActivity;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.utils.ParamsHandleUtil;
import com.symelix.redenvelopes.utils.SPUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;

import java.util.Locale;

public class UserCenterFragment extends BaseMVPFragment<UserCenterPage.Presenter> implements UserCenterPage.View {

    @BindView(R.id.v_statue_bar)
    View vStatueBar;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_user_lv)
    TextView tvUserLv;
    @BindView(R.id.btn_sign_in)
    TextView btnSignIn;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_envelopes)
    TextView tvEnvelopes;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;

    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_get_like)
    TextView tvGetLike;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_release)
    TextView tvRelease;

    @BindView(R.id.ll_member_shop)
    LinearLayout llMemberShop;
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to clear the bound views;
     * it is null before the first view is created.
     */
    Unbinder unbinder;

    /**
     * Written only in onHiddenChanged and false by default, so onResume loads nothing until a
     * show/hide change has been reported.
     */
    private boolean visible;
    /**
     * Last value from onShoppingUrlGet; null until that callback runs, and the member shop click
     * ignores null or empty values.
     */
    private String shoppingURL;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_center, container, false);
        // Binding comes before initView because initView reads vStatueBar.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // On API 23 and later the placeholder view is given the status bar height from
        // getStatusBarHeight, so the content starts below it; on older versions the layout's own
        // height stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            vStatueBar.getLayoutParams().height = getStatusBarHeight();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown, both the profile and the shopping URL are requested
        // again with the guid from the locally stored user info.
        if (!hidden) {
            presenter.getMineInfo(UserInfoUtils.getUserInfo(context).getGuid());
            presenter.getShoppingUrl(UserInfoUtils.getUserInfo(context).getGuid());
        }
        // Recorded so onResume refreshes only while this fragment is the one being shown.
        visible = !hidden;
    }

    @Override
    public UserCenterPage.Presenter initPresenter() {
        return new UserCenterPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from a screen opened here repeats the same two requests as onHiddenChanged,
        // but only when the fragment is shown and a login exists.
        if (visible && UserInfoUtils.isLogin(context)) {
            presenter.getMineInfo(UserInfoUtils.getUserInfo(context).getGuid());
            presenter.getShoppingUrl(UserInfoUtils.getUserInfo(context).getGuid());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the bound references are released here and bound
        // again in the next onCreateView.
        unbinder.unbind();
    }

    /**
     * Fills every profile view from one response. The avatar shows default_avatar while it loads
     * and on error, and is cropped to a circle.
     */
    @Override
    public void onGetUserInfo(ViewMineResult response) {
        //加载头像
        Glide.with(this).load("http://files.example/" + response.getPath())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_avatar)
                        .circleCrop()
                        .error(R.drawable.default_avatar))
                .into(ivAvatar);
        tvUsername.setText(response.getNickname());
        // For example, grade "V3" with experience 120 shows "V3 | 经验值120"; Locale.CHINA fixes the
        // number formatting.
        tvUserLv.setText(String.format(Locale.CHINA, "%s | 经验值%d", response.getGrade(), response.getEmpiricalValue()));
        tvCard.setText(String.valueOf(response.getBkcdQuant()));
        tvEnvelopes.setText(String.valueOf(response.getRecivIssueQuant()));
        // Unlike the other counters, the balance goes through CommonUtils.centToYuan instead of
        // String.valueOf.
        tvBalance.setText(CommonUtils.centToYuan(response.getCnyTotalBalance()));

        btnSignIn.setEnabled(response.getSignIn() == 0);//0：今天没有签到
        // The label uses the same test as the enabled state, so only signIn 0 gives a clickable
        // "签到有礼"; any other value shows success and disables the button.
        btnSignIn.setText(response.getSignIn() == 0 ? "签到有礼" : "签到成功");

        tvFans.setText(String.valueOf(response.getFansQuant()));
        tvGetLike.setText(String.valueOf(response.getLikeQuant()));
        tvFollow.setText(String.valueOf(response.getConcernQuant()));

        //获得等级 转换成int 保存本地
        try {
            if (!TextUtils.isEmpty(response.getGrade())) {
                // Strips every non-digit, so "Lv12" becomes 12 and is stored under "user_grade". A
                // grade with no digits leaves an empty string, and a digit run too long for int
                // also fails; either parse throws, is swallowed, and keeps the previously stored
                // value.
                String s = response.getGrade().replaceAll("[^0-9]", "");
                SPUtils.put(context, "user_grade", Integer.valueOf(s));
            }
        } catch (Exception e) {
            //ignore
        }
    }

    @Override
    public void onSignIn() {
        // The button is disabled and relabelled at once. The refetch then runs through
        // onGetUserInfo, which sets the button again from getSignIn and updates the counters.
        btnSignIn.setEnabled(false);
        btnSignIn.setText("签到成功");
        presenter.getMineInfo(UserInfoUtils.getUserInfo(context).getGuid());
    }

    @Override
    public void onShoppingUrlGet(String shoppingUrl) {
        // The row is hidden for a null or empty URL, but the field is stored anyway, which is why
        // the click handler checks it again.
        llMemberShop.setVisibility(TextUtils.isEmpty(shoppingUrl) ? View.GONE : View.VISIBLE);
        this.shoppingURL = shoppingUrl;
    }

    @OnClick({R.id.btn_wallet, R.id.btn_card, R.id.btn_envelopes, R.id.btn_balance,
            R.id.btn_coupon, R.id.btn_sign_in, R.id.btn_settings, R.id.iv_avatar, R.id.ll_member_shop,
            R.id.ll_my_activity, R.id.rl_my_ad, R.id.rl_my_member, R.id.rl_CSC, R.id.rl_feedback, R.id.rl_cooperation})
    public void onViewClicked(View view) {
        // The five wallet-related entries fall through to the same wallet screen.
        switch (view.getId()) {
            case R.id.btn_wallet:
            case R.id.btn_card:
            case R.id.btn_envelopes:
            case R.id.btn_balance:
            case R.id.btn_coupon:
                MyWalletActivity.actionStart(context);
                break;
            case R.id.btn_sign_in://签到
                presenter.signIn(UserInfoUtils.getUserInfo(context).getGuid());
                break;
            case R.id.btn_settings://设置
                SettingActivity.actionStart(context);
                break;
            case R.id.ll_member_shop://会员商城
                // Appends the user parameters built by ParamsHandleUtil to the stored URL; nothing
                // opens if no URL has arrived yet.
                if (!TextUtils.isEmpty(shoppingURL))
                    WebViewActivity.actionStart(context, "会员商城", shoppingURL+ ParamsHandleUtil.getUserInfoURLParams(context), true);
                break;
            case R.id.iv_avatar://进入用户主页
                UserHomePageActivity.actionStart(context, UserInfoUtils.getUserInfo(context).getGuid());
                break;
            case R.id.ll_my_activity://我的活动
                MyManoeuvreActivity.actionStart(context);
                break;
            case R.id.rl_my_ad://我的广告
                MyADFrameActivity.actionStart(context);
                break;
            case R.id.rl_my_member:
                MembershipActivity.actionStart(context);
                break;
            case R.id.rl_CSC://客服中心
                CustomerServiceActivity.actionStart(context);
                break;
            case R.id.rl_feedback://意见反馈
                FeedBackActivity.actionStart(context,null);
                break;
            case R.id.rl_cooperation://商务合作
                CooperateMainActivity.actionStart(context);
                break;

        }
    }

    @OnClick({R.id.btn_collection, R.id.btn_comment, R.id.btn_fans, R.id.btn_get_like, R.id.btn_follow,
            R.id.btn_history, R.id.btn_release})
    public void onDiscoveryClicked(View view) {
        // Collections, comments, likes, history and release all open DiscoveryEmptyActivity and
        // differ only by the title passed.
        switch (view.getId()) {
            case R.id.btn_collection://我的收藏
                DiscoveryEmptyActivity.actionStart(context, "我的收藏");
                break;
            case R.id.btn_comment://我的评论
                DiscoveryEmptyActivity.actionStart(context, "我的评论");
                break;
            case R.id.btn_fans://我的粉丝
                // businStatus 1 opens the combined personal and business fans screen; any other
                // value opens the plain fans list.
                if (UserInfoUtils.getUserInfo(context).getBusinStatus() == 1) {
                    PersonalAndBizzFansActivity.actionStart(context);
                } else {
                    FansListActivity.actionStart(context);
                }
                break;
            case R.id.btn_get_like://获赞
                DiscoveryEmptyActivity.actionStart(context, "获赞");
                break;
            case R.id.btn_follow://关注
                ConcernFrameworkActivity.actionStart(context);
                break;
            case R.id.btn_history://浏览历史
                DiscoveryEmptyActivity.actionStart(context, "我的浏览");
                break;
            case R.id.btn_release:
                //发布
                DiscoveryEmptyActivity.actionStart(context, "发布");
                break;
        }
    }

    @OnClick({R.id.btn_order, R.id.btn_order_obligation, R.id.btn_order_use, R.id.btn_order_comment, R.id.btn_order_csc})
    public void onOrderClicked(View view) {
        // Every order button opens the same order screen with an index from 0 to 4, in the same
        // order as the buttons listed in the annotation.
        switch (view.getId()) {
            case R.id.btn_order://全部订单
                OrderListFrameActivity.actionStart(context, 0);
                break;
            case R.id.btn_order_obligation://代付款 即系待支付
                OrderListFrameActivity.actionStart(context, 1);
                break;
            case R.id.btn_order_use://代使用
                OrderListFrameActivity.actionStart(context, 2);
                break;
            case R.id.btn_order_comment://待评价
                OrderListFrameActivity.actionStart(context, 3);
                break;
            case R.id.btn_order_csc://客服中心
                OrderListFrameActivity.actionStart(context, 4);
                break;
        }
    }

}
