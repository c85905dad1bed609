/*
 * Screen where a user applies to become a cooperator. It reads six text fields, validates them
 * locally in a fixed order, and passes them with the logged-in user's guid to
 * BecomeCooperatorPresenter. The starting Intent carries an online flag plus a city guid and name,
 * read once in onCreate. Those values decide where onResult navigates after a successful
 * submission. On failure the screen stays open behind the failure page so the form can be
 * resubmitted.
 */
package com.symelix.redenvelopes.bizz.cooperate.cooperator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bizz.cooperate.CommitFailedActivity;
import com.symelix.redenvelopes.bizz.cooperate.CommitProcessingActivity;
import com.symelix.redenvelopes.bizz.cooperate.cooperator.change.ChangeCityCooperatorActivity;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;

// 成为合作商
public class BecomeCooperatorActivity extends BaseMVPActivity<BecomeCooperatorPage.Presenter> implements BecomeCooperatorPage.View {

    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.et_resource)
    EditText etResource;
    @BindView(R.id.et_industry)
    EditText etIndustry;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_contact_info)
    EditText etContactInfo;
    @BindView(R.id.et_wechat)
    EditText etWechat;
    @BindView(R.id.et_email)
    EditText etEmail;

    /**
     * This is the only shown place the three extras are set; cityGuid and cityName may be null or
     * empty, which onResult relies on to pick the offline destination.
     */
    public static void actionStart(Context context, boolean online, String cityGuid, String cityName) {
        Intent starter = new Intent(context, BecomeCooperatorActivity.class);
        starter.putExtra("online", online);
        starter.putExtra("cityGuid", cityGuid);
        starter.putExtra("cityName", cityName);
        context.startActivity(starter);
    }

    private boolean online;
    private String cityGuid;
    private String cityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_become_cooperator);
        ButterKnife.bind(this);
        setImmersive();

        // Runs after ButterKnife.bind, because initView uses headBar and would find it null before
        // binding.
        initParams();
        initView();
    }

    private void initParams() {
        // A missing extra defaults to true, so a launch without the flag takes the online branch
        // of onResult.
        online = getIntent().getBooleanExtra("online", true);
        cityGuid = getIntent().getStringExtra("cityGuid");
        cityName = getIntent().getStringExtra("cityName");
    }

    @Override
    public BecomeCooperatorPage.Presenter initPresenter() {
        return new BecomeCooperatorPresenter(this);
    }

    private void initView() {
        headBar.setOnBackClickListener(v -> finish());
    }

    @Override
    public void onResult(boolean success) {
        if (success) {
            // The activity finishes before starting the next screen, so pressing back there does
            // not return to this filled-in form; context stays usable for the start call right
            // after.
            finish();
            if (online) {
                ChangeCityCooperatorActivity.actionStart(context, cityGuid, cityName);
            } else {
                // Only when both city values are empty does it open the city management list. If
                // either is present, for example cityGuid "g1" with cityName null, it shows the
                // processing screen instead.
                if (TextUtils.isEmpty(cityGuid) && TextUtils.isEmpty(cityName)) {
                    CooperativeCityManageActivity.actionStart(context);
                } else {
                    CommitProcessingActivity.actionStart(context);
                }
            }
        } else {
            // The activity is not finished here, so the user returns to the filled form after
            // leaving the failure screen.
            CommitFailedActivity.actionStart(context);
        }
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        String resource = etResource.getText().toString().trim();
        String industry = etIndustry.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String contactInfo = etContactInfo.getText().toString().trim();
        String wechat = etWechat.getText().toString().trim();
        String email = etEmail.getText().toString().trim();

        // Checks stop at the first failing field, so the user sees exactly one message per tap, in
        // the order the fields are listed.
        if (isEmptyMsg(resource, "主要资源")) return;
        if (isEmptyMsg(industry, "所在行业")) return;
        if (isEmptyMsg(name, "姓名")) return;
        if (isEmptyMsg(contactInfo, "联系方式")) return;
        // Accepts only strings of exactly 11 characters starting with "1"; for instance
        // "13800000000" passes and "2380000000" fails. The other characters are not checked.
        if (!contactInfo.startsWith("1") || contactInfo.length() != 11) {
            showMsg("联系方式格式有误！");
            return;
        }
        if (isEmptyMsg(wechat, "微信")) return;
        if (isEmptyMsg(email, "邮箱")) return;

        if (!isEmailValid(email)) return;

        presenter.commit(UserInfoUtils.getUserInfo(context).getGuid(), resource, industry, name, contactInfo, wechat, email);
    }

    /**
     * Returns true when the trimmed value is empty, after showing the label followed by the
     * cannot-be-empty message.
     */
    private boolean isEmptyMsg(String value, String msg) {
        boolean empty = TextUtils.isEmpty(value);
        if (empty) showMsg(msg + "不能为空！");
        return empty;
    }

    private boolean isEmailValid(String email) {
        if (!email.contains("@") || !email.contains(".")) {
            showMsg("邮箱格式错误！");
            return false;
        } else {
            int aitIndexOf = email.lastIndexOf("@");
            int spotIndexOf = email.lastIndexOf(".");
            if (spotIndexOf <= aitIndexOf) {
                showMsg("邮箱格式错误！");
                return false;
            }
        }

        return true;
    }

}
