/*
 * Runs the mission hub screen: four image banners and a see-profit button, each opening another
 * screen. On creation it binds the views, loads the banner images and asks the presenter to start
 * a countdown for the current user. On every resume it asks the presenter to query that user's
 * task. The presenter answers through onTaskGet, which may pop a tip dialog leading to the invite
 * or group red envelope screen, and records hasOpenedRed, which the invite red envelope banner
 * later forwards.
 */
package com.symelix.redenvelopes.bizz.mission;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bizz.chat.invite.Face2FaceScanActivity;
import com.symelix.redenvelopes.bizz.mission.groupredenve.GroupRedEnveActivity;
import com.symelix.redenvelopes.bizz.mission.inviteredenve.InviteToOpenRedEnveActivity;
import com.symelix.redenvelopes.bizz.mission.invitereg.InviteFriendToRegisterActivity;
import com.symelix.redenvelopes.bizz.mission.profit.MyInviteProfitActivity;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;

public class MissionMainActivity extends BaseMVPActivity<MissionMainPage.Presenter>
        implements MissionMainPage.View {
    
    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.btn_f2f)
    ImageView btnF2f;
    @BindView(R.id.btn_invite)
    ImageView btnInvite;
    @BindView(R.id.btn_group_red_enve)
    ImageView btnGroupRedEnve;
    @BindView(R.id.btn_invite_red_enve)
    ImageView btnInviteRedEnve;
    
    /**
     * Holds the latest openedRed value from onTaskGet; it is true only when that value was 1. It
     * is reset to false in onCreate, so a click before the first query answers passes false.
     */
    private boolean hasOpenedRed;
    
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, MissionMainActivity.class));
    }
    
    @Override public MissionMainPage.Presenter initPresenter() {
        return new MissionMainPresenter(this);
    }
    
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mission_main);
        ButterKnife.bind(this);
        hasOpenedRed = false;
        setImmersive();
        initView();
        // 调用倒计时
        String guid = UserInfoUtils.getUserInfo(context).getGuid();
        // Type 5 goes unchanged to the presenter's countdown, which requests the red bean for this
        // guid once its ticks end. The countdown starts once per creation, not on resume.
        int redBeanType = 5;
        presenter.countDown(guid, redBeanType);
    }
    
    private void initView() {
        headBar.setOnBackClickListener(v -> finish());
        Glide.with(this).load(R.mipmap.banner_mission_f2f).into(btnF2f);
        Glide.with(this).load(R.mipmap.banner_mission_invite).into(btnInvite);
        Glide.with(this).load(R.mipmap.banner_mission_red_enve).into(btnGroupRedEnve);
        Glide.with(this).load(R.mipmap.banner_mission_invite_red_enve).into(btnInviteRedEnve);
    }
    
    @OnClick({
            R.id.btn_f2f,
            R.id.btn_invite,
            R.id.btn_group_red_enve,
            R.id.btn_invite_red_enve,
            R.id.btn_see_profit
    })
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; an id outside these cases falls through with no
        // action.
        switch (view.getId()) {
            case R.id.btn_f2f:
                Face2FaceScanActivity.actionStart(this, 8);
                break;
            case R.id.btn_group_red_enve:
                GroupRedEnveActivity.actionStart(this);
                break;
            case R.id.btn_invite:
                InviteFriendToRegisterActivity.actionStart(this);
                break;
            case R.id.btn_invite_red_enve:
                // Forwards the last recorded hasOpenedRed, so the value depends on whether
                // onTaskGet has answered since this screen was created.
                InviteToOpenRedEnveActivity.actionStart(this, hasOpenedRed);
                break;
            case R.id.btn_see_profit:
                MyInviteProfitActivity.actionStart(context);
                break;
        }
    }
    
    /**
     * Builds the tip dialog with a transparent window background so only the inflated layout
     * shows. Confirm dismisses it and then opens the invite red envelope screen with guid for type
     * 1, or the group red envelope screen with guid for type 2. Any other type only dismisses, and
     * so does cancel.
     */
    private void showTipDialog(int type, String guid) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_mission_tip, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialogView.findViewById(R.id.btn_determine).setOnClickListener(v -> {
            dialog.dismiss();
            if (type == 1) {
                InviteToOpenRedEnveActivity.actionStart(context, guid);
            } else if (type == 2) {
                GroupRedEnveActivity.actionStart(context, guid);
            }
        });
        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
    
    /**
     * Type 0 shows no dialog; for example, type 2 with guid g shows the tip whose confirm opens
     * the group screen for g. hasOpenedRed is updated whatever the type.
     */
    @Override public void onTaskGet(int type, String guid, int openedRed) {
        if (type != 0) {
            // 弹出会话框
            showTipDialog(type, guid);
        }
        hasOpenedRed = openedRed == 1;
    }
    
    @Override protected void onResume() {
        super.onResume();
        // 发起查询
        String guid = UserInfoUtils.getUserInfo(context).getGuid();
        // Runs after onCreate and on every return to this screen, so the query, and any tip dialog
        // it triggers, can repeat each time.
        presenter.queryTask(guid);
    }
}
