/*
 * Shows one group red envelope: up to three member avatars, how many more people are needed, and a
 * list of invited users. With no guid extra the current user is the creator and loads their own
 * group; with a guid the user is an invitee and loads that group. Results arrive through
 * onCreatorDataGet or onInviteeDataGet, which fill the views and record guid and creatorUserGuid.
 * The main button then either joins the group or opens a share dialog, and tapping a list row may
 * ask the presenter to send a text message.
 */
package com.symelix.redenvelopes.bizz.mission.groupredenve;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.GroupDataResult;
import com.symelix.redenvelopes.bizz.feedback.FeedBackActivity;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.symelix.redenvelopes.widget.NoScrollListView;
import com.symelix.redenvelopes.widget.ShareDialog;

import java.util.Locale;

public class GroupRedEnveActivity extends BaseMVPActivity<GroupRedEnvePage.Presenter>
        implements GroupRedEnvePage.View {
    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.iv_avatar_invitor)
    ImageView ivAvatarInvitor;
    @BindView(R.id.iv_avatar_invitor_2)
    ImageView ivAvatarInvitor2;
    @BindView(R.id.tv_still_person)
    TextView tvStillPerson;
    @BindView(R.id.btn_determine)
    TextView btnDetermine;
    @BindView(R.id.lv_user)
    NoScrollListView lvUser;
    @BindView(R.id.tv_empty_hint)
    TextView tvEmptyHint;
    @BindView(R.id.btn_hint)
    TextView btnHint;
    
    /**
     * Starts as the intent extra and is replaced by the guid in each loaded result, so later join,
     * share and SMS calls use the loaded value.
     */
    private String guid;
    /**
     * User guid handed to the share dialog; it is set only after data loads, so sharing before
     * then shows the failure message.
     */
    private String creatorUserGuid;
    private boolean isCreator;// 拼团的发起者
    
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, GroupRedEnveActivity.class));
    }
    
    public static void actionStart(Context context, String guid) {
        Intent intent = new Intent(context, GroupRedEnveActivity.class);
        intent.putExtra("guid", guid);
        context.startActivity(intent);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mission_group_red_enve);
        ButterKnife.bind(this);
        setImmersive();
        guid = getIntent().getStringExtra("guid");
        // An absent or empty extra makes this user the creator.
        isCreator = TextUtils.isEmpty(guid);
        initView();
        if (isCreator) {
            presenter.creatorGetData(UserInfoUtils.getUserInfo(context).getGuid());
        } else {
            presenter.inviteeGetData(UserInfoUtils.getUserInfo(context).getGuid(), guid);
        }
    }
    
    private void initView() {
        headBar.setOnBackClickListener(v -> finish());
        Glide.with(context).load(R.mipmap.bg_group_red_enve).into(ivBg);
        if (!isCreator) {
            // Invitees start with the "join group now" label; the creator keeps the layout's own
            // text.
            btnDetermine.setText("立即参团");
        }
        lvUser.setOnItemClickListener((parent, view, position, id) -> {
            GroupDataResult.User user = (GroupDataResult.User) parent.getAdapter().getItem(position);
            // Only rows whose user has sendSms equal to "1" send a text message; other rows ignore
            // the tap.
            if ("1".equals(user.getSendSms())) {
                presenter.sendSms(UserInfoUtils.getUserInfo(context).getGuid(), user, guid);
            }
        });
    }
    
    @Override public GroupRedEnvePage.Presenter initPresenter() {
        return new GroupRedEnvePresenter(this);
    }
    
    @OnClick({
            R.id.btn_determine,
            R.id.btn_hint
    })
    public void onViewClicked(View view) {
        String userGuid;
        switch (view.getId()) {
            case R.id.btn_determine:
                
                // The action is chosen by the button's current text. The "invite friends to get
                // money" label, set after a successful join, shares; any other text joins.
                // Changing either label string changes which branch runs.
                if ("邀请好友拿钱".equals(btnDetermine.getText().toString())) {
                    if (TextUtils.isEmpty(guid)) {
                        showMsg("获取数据失败！");
                        return;
                    }
                    // Creators share with type 15 and invitees with type 16, both carrying the
                    // group guid.
                    share(isCreator ? 15 : 16, guid);
                } else {
                    userGuid = UserInfoUtils.getUserInfo(context).getGuid();
                    presenter.join(userGuid, guid);
                }
                break;
                
            
            case R.id.btn_hint:
                Dialog dialog = new Dialog(context, R.style.MyDialog);
                View view1 = LayoutInflater.from(context).inflate(R.layout.dialog_mission_group_red_hint, null);
                ImageView ivClose = view1.findViewById(R.id.iv_close);
                ivClose.setColorFilter(Color.parseColor("#999999"));
                // Any tap on the dialog's content, not only the close icon, dismisses it.
                view1.setOnClickListener(v -> dialog.dismiss());
                dialog.setContentView(view1);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setGravity(Gravity.CENTER);
                    WindowManager.LayoutParams params = window.getAttributes();
                    // Full width and content height, centered on the screen.
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(params);
                }
                dialog.show();
                break;
        }
    }
    
    private void share(int type, String fatherGuid) {
        
        if (TextUtils.isEmpty(creatorUserGuid)) {
            showMsg("获取数据失败！");
            return;
        }
        
        ShareDialog shareDialog = new ShareDialog(this, type, fatherGuid);
        shareDialog.setUserGuid(creatorUserGuid);
        shareDialog.setListener(() -> FeedBackActivity.actionStart(context, ""));
        shareDialog.show();
    }
    
    private void setData(GroupDataResult result) {
        this.guid = result.getGuid();
        // Each avatar read throws when the user list is null or shorter than needed, and the catch
        // skips every avatar after the first failure. With two users, the first two load and the
        // third keeps its previous image.
        try {
            setAvatar(result.getUserList().get(0).getAvatrPath(), ivAvatar);
            setAvatar(result.getUserList().get(1).getAvatrPath(), ivAvatarInvitor);
            setAvatar(result.getUserList().get(2).getAvatrPath(), ivAvatarInvitor2);
        } catch (Exception ignore) {
        
        }
        try {
            // The remaining count is 3 minus the member count; for example, 1 member gives 2. A
            // null list throws here and leaves the old text.
            tvStillPerson.setText(String.format(Locale.CHINA, "再邀请%d人可提现", 3 - result.getUserList().size()));
        } catch (Exception ignore) {
        
        }
        lvUser.setAdapter(new FriendAdapter(context, result.getUserRecordList()));
        tvEmptyHint.setVisibility(result.getUserRecordList() == null || result.getUserRecordList().isEmpty() ?
                View.VISIBLE : View.GONE);
    }
    
    private void setAvatar(String headPic, ImageView ivAvatar) {
        // Loads headPic under a fixed image host, cropped to a circle, showing the default avatar
        // while loading and on failure.
        Glide.with(this)
                .load("http://img.app.example/" + headPic)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_avatar)
                        .circleCrop()
                        .error(R.drawable.default_avatar))
                .into(ivAvatar);
    }
    
    @Override public void onCreatorDataGet(GroupDataResult result) {
        setData(result);
        // For the creator, the share owner is the current user.
        creatorUserGuid = UserInfoUtils.getUserInfo(context).getGuid();
    }
    
    @Override public void onInviteeDataGet(GroupDataResult result) {
        setData(result);
        try {
            // For an invitee, the first member in the list is taken as the creator; an empty or
            // null list leaves creatorUserGuid unchanged.
            creatorUserGuid = result.getUserList().get(0).getUserGuid();
        } catch (Exception ignore) {
        
        }
    }
    
    @Override public void onSendSmsSuccess() {
        FriendAdapter adapter = (FriendAdapter) lvUser.getAdapter();
        if (adapter != null) {
            // Redraws the rows from the adapter's current items; no new list is fetched.
            adapter.notifyDataSetChanged();
        }
    }
    
    @Override public void onJoinSuccess() {
        // The label changes first so the next click shares instead of joining. The data then
        // reloads as an invitee with the group guid.
        btnDetermine.setText("邀请好友拿钱");
        presenter.inviteeGetData(UserInfoUtils.getUserInfo(context).getGuid(), guid);
    }
}
