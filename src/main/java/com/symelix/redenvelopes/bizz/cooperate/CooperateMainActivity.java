/*
 * Presents the enterprise services menu as three image buttons and routes the user by server
 * answers. Targeted advertising opens industry selection directly. The check-in and cooperator
 * buttons first ask the presenter to query the server, and the presenter then calls
 * setUpBizzStatus or routeToBecomeOrManage on this view, which choose the next screen from the
 * returned codes.
 */
package com.symelix.redenvelopes.bizz.cooperate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bizz.ad.release.IndustrySelectActivity;
import com.symelix.redenvelopes.bizz.cooperate.checkin.MerchantCheckInActivity;
import com.symelix.redenvelopes.bizz.cooperate.checkin.MerchantCheckInSecondActivity;
import com.symelix.redenvelopes.bizz.cooperate.cooperator.BecomeCooperatorActivity;
import com.symelix.redenvelopes.bizz.cooperate.cooperator.CooperativeCityManageActivity;
import com.symelix.redenvelopes.bizz.cooperate.cooperator.change.ChangeCityCooperatorActivity;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;

/**
 * 企业服务
 */
public class CooperateMainActivity extends BaseMVPActivity<CooperateMainPage.Presenter> implements CooperateMainPage.View {

    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.btn_accuracy_ad)
    ImageView btnAccuracyAd;
    @BindView(R.id.btn_check_in)
    ImageView btnCheckIn;
    @BindView(R.id.btn_cooperate)
    ImageView btnCooperate;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, CooperateMainActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooperate_main);
        // Binding must follow setContentView, since views are looked up in the layout just set,
        // and must precede initView, which uses the bound fields.
        ButterKnife.bind(this);
        setImmersive();
        initView();
    }

    @Override
    public CooperateMainPage.Presenter initPresenter() {
        return new CooperateMainPresenter(this);
    }

    /**
     * Sets the header's back action and loads the three button images with Glide, tying each load
     * to this activity.
     */
    private void initView() {
        headBar.setOnBackClickListener(view -> finish());
        Glide.with(this).load(R.mipmap.pic_cooperate_accuracy_ad).into(btnAccuracyAd);
        Glide.with(this).load(R.mipmap.pic_cooperate_check_in).into(btnCheckIn);
        Glide.with(this).load(R.mipmap.pic_cooperate_cooperator).into(btnCooperate);
    }

    @OnClick({R.id.btn_accuracy_ad, R.id.btn_check_in, R.id.btn_cooperate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_accuracy_ad:
                IndustrySelectActivity.actionStartAccuracyAD(context);
                break;
            case R.id.btn_check_in:
                // The answer arrives asynchronously through setUpBizzStatus.
                presenter.checkUpBizzStatus();
                break;
            case R.id.btn_cooperate:
                // The current user's guid and the app version code form the query; the answer
                // arrives later through routeToBecomeOrManage.
                presenter.checkCooperatorInfo(UserInfoUtils.getUserInfo(context).getGuid(), CommonUtils.getVersionCode(context));
                break;
        }

    }

    /**
     * Status 1 only shows a completion message, 2 opens the first check-in screen and 3 the
     * second. Any other value, such as 0, is reported as a user verification failure.
     */
    @Override
    public void setUpBizzStatus(int status) {
        switch (status) {
            case 1:
                showMsg("商户入驻完成！");
                break;
            case 2:
                MerchantCheckInActivity.actionStart(this, false);
                break;
            case 3:
                MerchantCheckInSecondActivity.actionStart(context, false);
                break;
            default:
                showMsg("用户验证失败!");
                break;
        }
    }

    /**
     * Only status 2 enters the nested branch, where release is checked first. For example, status
     * 2 with release 1 opens the processing screen; otherwise myCity 1 opens the city change
     * screen with empty strings, and any other myCity opens city management. Any status but 2,
     * such as 1, goes to the become-cooperator form.
     */
    @Override
    public void routeToBecomeOrManage(int status, int release, int myCity) {
        if (status == 2) {
            if (release == 1) {
                CommitProcessingActivity.actionStart(context);
            } else {
                if (myCity == 1) {
                    ChangeCityCooperatorActivity.actionStart(context, "", "");
                } else {
                    CooperativeCityManageActivity.actionStart(context);
                }
            }
        } else {
            BecomeCooperatorActivity.actionStart(this, false, null, null);
        }
    }
}
