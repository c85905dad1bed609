/*
 * Activity that shows a member's level, experience progress, task rows and benefit tables, acting
 * as the view for MemberShipPresenter. onCreate binds the views, reads the showRight flag and
 * requests the fixed tables. onResume asks for member data each time the screen comes back, so
 * progress and task-button states refresh after the user returns from a screen opened here. The
 * task buttons open other screens, start the invite-and-share flow, or trigger sign-in, and a
 * successful sign-in disables its button. Activity results are forwarded to UMShareAPI so share
 * flows can finish.
 */
package com.symelix.redenvelopes.bizz.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.MemberCenterResult;
import com.symelix.redenvelopes.bizz.envelopes.send.SendRedEnveActivity;
import com.symelix.redenvelopes.bizz.feedback.FeedBackActivity;
import com.symelix.redenvelopes.bizz.settings.user.UserSettingActivity;
import com.symelix.redenvelopes.bizz.wallet.bankcard.BankCardListActivity;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.symelix.redenvelopes.widget.InviteDialog;
import com.symelix.redenvelopes.widget.NoScrollListView;
import com.symelix.redenvelopes.widget.ShareDialog;
import com.umeng.socialize.UMShareAPI;

import java.util.List;
import java.util.Locale;

public class MembershipActivity extends BaseMVPActivity<MemberShipPage.Presenter> implements MemberShipPage.View {

    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_level_up_hint)
    TextView tvLevelUpHint;
    @BindView(R.id.tv_exp_start)
    TextView tvExpStart;
    @BindView(R.id.tv_exp_end)
    TextView tvExpEnd;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_curr_level)
    TextView tvCurrLevel;
    @BindView(R.id.tv_next_level)
    TextView tvNextLevel;
    @BindView(R.id.tv_info_title)
    TextView tvInfoTitle;
    @BindView(R.id.tv_info_exp)
    TextView tvInfoExp;
    @BindView(R.id.btn_info)
    TextView btnInfo;
    @BindView(R.id.tv_ca_title)
    TextView tvCaTitle;
    @BindView(R.id.tv_ca_exp)
    TextView tvCaExp;
    @BindView(R.id.btn_ca)
    TextView btnCa;
    @BindView(R.id.tv_share_title)
    TextView tvShareTitle;
    @BindView(R.id.tv_share_exp)
    TextView tvShareExp;
    @BindView(R.id.btn_share)
    TextView btnShare;
    @BindView(R.id.tv_red_title)
    TextView tvRedTitle;
    @BindView(R.id.tv_red_exp)
    TextView tvRedExp;
    @BindView(R.id.btn_red)
    TextView btnRed;
    @BindView(R.id.tv_si_title)
    TextView tvSiTitle;
    @BindView(R.id.tv_si_exp)
    TextView tvSiExp;
    @BindView(R.id.btn_si)
    TextView btnSi;
    @BindView(R.id.tv_dis_title)
    TextView tvDisTitle;
    @BindView(R.id.tv_dis_exp)
    TextView tvDisExp;
    @BindView(R.id.lv_mem_right)
    NoScrollListView lvMemRight;
    @BindView(R.id.lv_mem_lv)
    NoScrollListView lvMemLv;
    @BindView(R.id.tv_title_member_right)
    TextView tvTitleMemberRight;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * Created on the first share and reused afterwards; null until then.
     */
    private ShareDialog shareDialog;
    /**
     * When true, the page scrolls to the member-rights heading once the tables are set. It comes
     * from the "showRight" intent extra and defaults to false.
     */
    private boolean showRight = false;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, MembershipActivity.class));
    }

    /**
     * Same as actionStart, but sets the extra so the page opens scrolled to the benefit table.
     */
    public static void actionStartShowMemberpower(Context context) {
        Intent intent = new Intent(context, MembershipActivity.class);
        intent.putExtra("showRight", true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_ship);
        // Binding has to come before initView and the presenter call, because both use bound
        // views: headBar, and the list views inside setRightAndLevelData.
        ButterKnife.bind(this);
        setImmersive();
        initParams();
        initView();
        // The fixed tables are loaded once here. Member data is left to onResume, which also runs
        // on first display.
        this.presenter.getRightAndLevelData();
    }

    private void initParams() {
        showRight = this.getIntent().getBooleanExtra("showRight", false);
    }

    private void initView() {
        headBar.setOnBackClickListener(view -> this.finish());
    }

    @Override
    public MemberShipPage.Presenter initPresenter() {
        return new MemberShipPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.presenter.getData(UserInfoUtils.getUserInfo(context).getGuid());
    }

    @Override
    public void setData(MemberCenterResult result) {
        tvLevel.setText(result.getGrade());
        tvCurrLevel.setText(result.getGrade());
        // Remaining experience is next minus current. With current 150 and next 500 the hint shows
        // 150 and 350, and the bar below shows 150 of 500.
        tvLevelUpHint.setText(String.format(Locale.CHINA,
                "当前经验值：%d，离下一等级还差%d经验值",
                result.getEmpiricalValue(),
                result.getNextEmpiricalValue() - result.getEmpiricalValue()));
        tvExpEnd.setText(String.valueOf(result.getNextEmpiricalValue()));
        tvNextLevel.setText(result.getNextGrade());
        // Max is set before progress because ProgressBar clamps progress to the current max; the
        // other order could cut the value to an older, smaller max.
        progressBar.setMax(result.getNextEmpiricalValue());
        progressBar.setProgress(result.getEmpiricalValue());
        // New-user tasks are mapped by position: index 0 fills the profile row and index 1 fills
        // the card row. If the list is null or too short, the exception is caught and the rows not
        // yet reached keep their earlier text.
        try {
            setText(tvInfoTitle, tvInfoExp, btnInfo, result.getNewTaskList().get(0));
            setText(tvCaTitle, tvCaExp, btnCa, result.getNewTaskList().get(1));
        } catch (Exception ignored) {
        }
        // Daily tasks fill the share, red-envelope, sign-in and fourth rows in that order; the
        // fourth row has no button, so null is passed. Because this is a separate try block, a
        // failure in the new-user tasks cannot skip these rows.
        try {
            setText(tvShareTitle, tvShareExp, btnShare, result.getDayTaskList().get(0));
            setText(tvRedTitle, tvRedExp, btnRed, result.getDayTaskList().get(1));
            setText(tvSiTitle, tvSiExp, btnSi, result.getDayTaskList().get(2));
            setText(tvDisTitle, tvDisExp, null, result.getDayTaskList().get(3));
        } catch (Exception ignored) {
        }

    }

    @Override
    public void onSignIn() {
        // The button is disabled at once. The next getData from onResume sets it again from the
        // task's finish flag.
        this.showMsg("签到成功！");
        btnSi.setEnabled(false);
    }

    @Override
    public void setRightAndLevelData(List<MembershipRightAdapter.Item> members, List<MembershipLevelAdapter.Item> levels) {
        lvMemRight.setAdapter(new MembershipRightAdapter(context, members));
        lvMemLv.setAdapter(new MembershipLevelAdapter(context, levels));
        if (showRight) {
            // post defers the scroll until after layout, so getTop returns the heading's laid-out
            // position instead of a value read before layout has run.
            scrollView.post(() -> scrollView.scrollTo(0, tvTitleMemberRight.getTop()));
        }
    }

    /**
     * Only these five buttons are routed here; the fourth daily row has no button.
     */
    @OnClick({R.id.btn_info, R.id.btn_ca, R.id.btn_share, R.id.btn_red, R.id.btn_si})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_info:
                UserSettingActivity.actionStart(context);
                break;
            case R.id.btn_ca:
                BankCardListActivity.actionStart(context);
                break;
            case R.id.btn_share:
                InviteDialog dialog = new InviteDialog(context, 10);
                dialog.setBtnText("分享");
                // The invite dialog hands its bitmap and share code to showShare.
                dialog.setListener((dialog1, bitmap, shareCode) -> showShare(bitmap, shareCode));
                dialog.show();
                break;
            case R.id.btn_red:
                SendRedEnveActivity.actionStart(context);
                break;
            case R.id.btn_si:
                this.presenter.signIn(UserInfoUtils.getUserInfo(context).getGuid());
                break;
        }
    }

    private void setText(TextView tvTitle, TextView tvExp, TextView btn, MemberCenterResult.Task task) {
        tvTitle.setText(task.getTitle());
        tvExp.setText(String.format(Locale.CHINA, "+%d经验值", task.getEmpiricalValue()));
        // A finish flag of 1 disables the button, and any other value enables it. Passing btn as
        // null updates only the two text views.
        if (btn != null) btn.setEnabled(task.getFinish() != 1);
    }

    private void showShare(Bitmap bitmap, String shareCode) {
        // setShareData runs only when the dialog is first created, so later shares reuse the first
        // bitmap and share code.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this, 10, "10");
            shareDialog.setShareData(shareCode, bitmap);
            shareDialog.setListener(() -> FeedBackActivity.actionStart(context, ""));
        }
        shareDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded to UMShareAPI so a share started from the dialog can receive its result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
