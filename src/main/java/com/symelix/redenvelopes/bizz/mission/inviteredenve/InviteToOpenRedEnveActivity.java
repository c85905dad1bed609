/*
 * Screen for the invite-to-open red envelope mission, working in one of two modes. Without a
 * "guid" extra the current user is the creator; with one they are an invitee helping to open
 * someone else's envelope. The creator loads data when the open button is tapped, or at once
 * through performClick when hasOpened is set; the invitee loads in onCreate. Both data callbacks
 * call setData, which works out the time left in a 24-hour window, starts the presenter countdown,
 * stores the amounts, and fills the progress bar and friend list. Sharing needs creatorUserGuid,
 * which is set only after data arrives.
 */
package com.symelix.redenvelopes.bizz.mission.inviteredenve;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.InviterFriendsData;
import com.symelix.redenvelopes.bizz.feedback.FeedBackActivity;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.symelix.redenvelopes.widget.MissionItOREWithdrawalDialog;
import com.symelix.redenvelopes.widget.NoScrollListView;
import com.symelix.redenvelopes.widget.ShareDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class InviteToOpenRedEnveActivity extends BaseMVPActivity<ItORedEnvePage.Presenter> implements ItORedEnvePage.View {

    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_creator_avatar)
    ImageView ivCreatorAvatar;
    @BindView(R.id.btn_open)
    TextView btnOpen;
    @BindView(R.id.ll_open)
    LinearLayout llOpen;
    @BindView(R.id.ll_opened)
    LinearLayout llOpened;
    @BindView(R.id.tv_current_money)
    TextView tvCurrentMoney;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_still)
    TextView tvStill;
    @BindView(R.id.tv_count_down_hour)
    TextView tvCountDownHour;
    @BindView(R.id.tv_count_down_minute)
    TextView tvCountDownMinute;
    @BindView(R.id.tv_count_down_second)
    TextView tvCountDownSecond;
    @BindView(R.id.iv_mammon)
    ImageView ivMammon;
    @BindView(R.id.lv_user)
    NoScrollListView lvUser;
    @BindView(R.id.ll_help_open)
    LinearLayout llHelpOpen;

    /**
     * True when no guid extra was passed; initParams sets it before initView and onCreate read it.
     */
    private boolean isCreator;
    private String guid;
    private boolean hasOpened = false;
    /**
     * Sum of the opened and cash amounts, set in setData and 0 until data arrives; these amounts
     * are shown through CommonUtils.centToYuan.
     */
    private long targetMoney;
    private long openMoney;
    private long stillMoney;
    /**
     * Set by onOpenSuccess for any value other than -1, and passed to the help-open dialog.
     */
    private long helpOpenAmount;
    private String creatorAvatar;
    /**
     * Created lazily on the first help-open and then reused, so later shows keep the amounts it
     * was built with.
     */
    private MissionItOREWithdrawalDialog withdrawalDialog;
    /**
     * Stays null until a data callback fills it, and share refuses to run while it is empty.
     */
    private String creatorUserGuid;

    /**
     * No guid is passed, so the screen opens in creator mode; hasOpen true makes it trigger the
     * open button by itself.
     */
    public static void actionStart(Context context, boolean hasOpen) {
        Intent intent = new Intent(context, InviteToOpenRedEnveActivity.class);
        intent.putExtra("hasOpened", hasOpen);
        context.startActivity(intent);
    }

    /**
     * Passing a guid puts the screen in invitee mode for that group.
     */
    public static void actionStart(Context context, String guid) {
        Intent intent = new Intent(context, InviteToOpenRedEnveActivity.class);
        intent.putExtra("guid", guid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mission_invite_red_enve);
        ButterKnife.bind(this);
        setImmersive();
        // initParams must run before initView, because initView branches on isCreator and
        // hasOpened.
        initParams();
        initView();

        // Invitees fetch at once; creators wait for btn_open, which may be clicked
        // programmatically in initView.
        if (!isCreator) {
            presenter.inviteeGetData(UserInfoUtils.getUserInfo(context).getGuid(), guid);
        }
    }

    private void initParams() {
        guid = getIntent().getStringExtra("guid");
        hasOpened = getIntent().getBooleanExtra("hasOpened", false);
        isCreator = TextUtils.isEmpty(guid);
    }

    private void initView() {
        headBar.setOnBackClickListener(view -> finish());

        if (isCreator) {
            llOpened.setVisibility(View.GONE);
            llHelpOpen.setVisibility(View.GONE);
            Glide.with(context)
                    .load(R.mipmap.mission_invite_red_enve_bg)
                    .into(ivBg);
            if (hasOpened) {
                // performClick runs onViewClicked's btn_open branch, so the creator fetch and
                // panel swap happen without a tap.
                btnOpen.performClick();
            }
        } else {
            // For invitees both panels stay hidden until onOpenSuccess(-1) shows llOpened.
            llOpen.setVisibility(View.GONE);
            llOpened.setVisibility(View.GONE);
            Glide.with(context)
                    .load(R.mipmap.pic_mission_help_open_bg)
                    .into(ivBg);
        }
        // Hidden until onCreatorData decides from the system-open count; invitees never show it.
        ivMammon.setVisibility(View.GONE);
    }

    @Override
    public ItORedEnvePage.Presenter initPresenter() {
        return new ItORedEnvePresenter(this);
    }

    @OnClick({R.id.btn_open, R.id.btn_share, R.id.tv_withdrawal, R.id.btn_help_open, R.id.iv_mammon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_help_open:
                presenter.inviteeOpen(UserInfoUtils.getUserInfo(context).getGuid(), guid);
                break;
            case R.id.btn_open:
                // The open button does nothing in invitee mode.
                if (isCreator) {
                    presenter.creatorGetData(UserInfoUtils.getUserInfo(context).getGuid());
                    llOpen.setVisibility(View.GONE);
                    llOpened.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(R.mipmap.mission_invite_red_enve_long_bg)
                            .apply(new RequestOptions().placeholder(ivBg.getDrawable()))
                            .into(ivBg);
                }
                break;
            case R.id.btn_share:
                // Creators and invitees pass different share modes; the mode numbers go to
                // ShareDialog unchanged.
                if (isCreator) {
                    share(6, guid);
                } else {
                    share(7, guid);
                }
                break;
            case R.id.tv_withdrawal:
                // Uses the current targetMoney, which is 0 if data has not loaded yet.
                showWithdrawalDialog(targetMoney);
                break;
            case R.id.iv_mammon:
                showMammonDialog();
                break;
        }
    }

    @Override
    public void onCountDown(long leftSecond) {
        // 时间转换
        long hours = leftSecond / 3600;
        // Example: 3725 seconds gives 1 hour, 125 % 60 = 5 seconds and 125 / 60 = 2 minutes, shown
        // as 01, 02 and 05.
        long minute = (leftSecond % 3600) / 60;
        long second = (leftSecond % 3600) % 60;
        tvCountDownHour.setText(convertNumber(hours));
        tvCountDownMinute.setText(convertNumber(minute));
        tvCountDownSecond.setText(convertNumber(second));
        // The dialog exists only after showHelpOpenDialog, and from then on it shows the same time
        // as the screen.
        if (withdrawalDialog != null) {
            withdrawalDialog.setCountDown(convertNumber(hours) + ":" +
                    convertNumber(minute) + ":" +
                    convertNumber(second));
        }
    }

    @Override
    public void onCreatorData(InviterFriendsData data) {
        setData(data);
        // 显示摇钱树
        ivMammon.setVisibility(data.getSysOpenNum() < 3 ? View.VISIBLE : View.GONE);
        ((View) ivMammon.getParent()).setVisibility(ivMammon.getVisibility());
        // In creator mode, guid and avatar come from the stored local user info, not from the
        // response.
        creatorUserGuid = UserInfoUtils.getUserInfo(context).getGuid();
        creatorAvatar = UserInfoUtils.getUserInfo(context).getAvatrPath();
    }

    @Override
    public void onInviteeData(InviterFriendsData data) {
        setData(data);
        Glide.with(context)
                .load(R.mipmap.mission_invite_red_enve_long_bg)
                .apply(new RequestOptions().placeholder(ivBg.getDrawable()))
                .into(ivBg);

        try {
            // The first list entry is treated as the creator. An empty or null list throws here,
            // and the exception is swallowed, which leaves creatorUserGuid null so share shows the
            // failure message.
            creatorUserGuid = data.getList().get(0).getUserGuid();
            creatorAvatar = data.getList().get(0).getAvatrPath();
            Glide.with(this).load("http://files.example/" + creatorAvatar)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.default_avatar)
                            .circleCrop()
                            .error(R.drawable.default_avatar))
                    .into(ivCreatorAvatar);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onOpenSuccess(long money) {
        // -1 is the signal to show the opened panel and the help dialog; any other value is stored
        // as the helped amount, which is 0 if none has been stored before.
        if (money == -1) {
            llOpened.setVisibility(View.VISIBLE);
            llHelpOpen.setVisibility(View.GONE);
            showHelpOpenDialog(targetMoney, openMoney, helpOpenAmount, creatorAvatar);
        } else {
            helpOpenAmount = money;
        }
    }

    @Override
    public void onSysOpenSuccess() {
        // After a system open succeeds, creator data is fetched again so the amounts and mammon
        // visibility refresh.
        presenter.creatorGetData(UserInfoUtils.getUserInfo(context).getGuid());
    }

    /**
     * Pads single digits for the clock, for example 7 becomes "07" and 12 stays "12".
     */
    private String convertNumber(long number) {
        if (number < 10) {
            return "0" + String.valueOf(number);
        }
        return String.valueOf(number);
    }

    private void setData(InviterFriendsData data) {
        long leftSecond;
        try {
            // createTime is parsed in the device's default time zone. The time left is 86400 minus
            // the elapsed seconds, so a record created 3600 s ago leaves 82800. If parsing fails,
            // the full 86400 is used.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(data.getCreateTime());
            leftSecond = 86400L - (new Date().getTime() - date.getTime()) / 1000;
        } catch (Exception e) {
            leftSecond = 86400L;
        }
        // An elapsed window shows a message and is clamped to 1 second, so the clock reads
        // 00:00:01 rather than going negative.
        if (leftSecond <= 0) {
            showMsg("活动结束！");
            leftSecond = 1;
        }
        onCountDown(leftSecond);
        presenter.countDown(leftSecond);

        targetMoney = data.getOpenAmount() + data.getCashAmount();
        openMoney = data.getOpenAmount();
        stillMoney = data.getCashAmount();
        // Replaces the intent guid with the server's, which gives creators the guid that share and
        // sysOpen use.
        guid = data.getGuid();

        tvCurrentMoney.setText(String.format("%s元", CommonUtils.centToYuan(openMoney)));
        tvStill.setText(String.format("仅差%s元", CommonUtils.centToYuan(stillMoney)));
        lvUser.setAdapter(new FriendAdapter(context, data.getList()));
        // A zero target returns before the division, because BigDecimal.divide throws
        // ArithmeticException on a zero divisor.
        if (targetMoney == 0) return;
        // The ratio is rounded to 3 decimals and scaled to a max of 1000; for example 300 of 1200
        // gives 0.250 and progress 250.
        BigDecimal progress = new BigDecimal(openMoney)
                .divide(new BigDecimal(targetMoney), 3, RoundingMode.HALF_UP);
        int progressCount = (int) (progress.floatValue() * 1000);
        progressBar.setMax(1000);
        progressBar.setProgress(progressCount);
    }

    /**
     * Builds a dialog on a transparent window; confirming shares with mode 17, whose success
     * listener calls sysOpen.
     */
    private void showMammonDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_mission_itr_share, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialogView.findViewById(R.id.btn_determine).setOnClickListener(v -> {
            share(17, guid);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * The parameter shadows the field; the caller passes the field's current value.
     */
    private void showWithdrawalDialog(long targetMoney) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_mission_itr_still_inviter, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialogView.findViewById(R.id.btn_determine).setOnClickListener(v -> {
            share(6, guid);
            dialog.dismiss();
        });
        ((TextView) dialogView.findViewById(R.id.tv_target_money))
                .setText(String.format("拆满%s元", CommonUtils.centToYuan(targetMoney)));
        dialog.show();
    }

    /**
     * The arguments are the target, the opened amount so far, the helped amount and the creator
     * avatar; they are read only when the dialog is first created.
     */
    private void showHelpOpenDialog(long targetMoney, long nowMoney, long openMoney, String creatorAvatar) {
        if (withdrawalDialog == null) {
            withdrawalDialog = new MissionItOREWithdrawalDialog(context,
                    targetMoney, nowMoney, openMoney, creatorAvatar);
            withdrawalDialog.setListener(view -> share(7, guid));
        }
        withdrawalDialog.show();
    }

    private void share(int shareMode, String guid) {
        // Blocks sharing until a data callback has set creatorUserGuid.
        if (TextUtils.isEmpty(creatorUserGuid)) {
            showMsg("获取数据失败！");
            return;
        }
        ShareDialog shareDialog = new ShareDialog(this, shareMode, guid);
        shareDialog.setUserGuid(creatorUserGuid);
        // The dialog's listener opens FeedBackActivity with an empty argument.
        shareDialog.setListener(() -> FeedBackActivity.actionStart(context, ""));
        if (shareMode == 17) {
            // Only mode 17 passes the guid reported by the dialog on success to presenter.sysOpen.
            shareDialog.setSuccessListener(shareGuid -> presenter.sysOpen(UserInfoUtils.getUserInfo(context).getGuid(), shareGuid));
        }
        shareDialog.show();
    }
}
