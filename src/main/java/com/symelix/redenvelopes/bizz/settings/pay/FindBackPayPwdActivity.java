/*
 * Lets a user recover the payment password by entering an ID number, phone number, image captcha
 * and SMS code, then moves on to PayPwdSettingsActivity in set mode. The activity is the passive
 * view of an MVP pair. It checks input locally and passes network work to the presenter. The
 * presenter answers through setImgVerifyCode, onCountDown, onSmsSend or onCheckSuccess. The usual
 * order is phone entry, which fetches the image captcha, then the SMS request, then confirmation.
 */
package com.symelix.redenvelopes.bizz.settings.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.utils.CodeUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.DefaultTextWatcher;
import com.symelix.redenvelopes.widget.HeaderBar;

public class FindBackPayPwdActivity extends BaseMVPActivity<FindBackPayPwdPage.Presenter> implements FindBackPayPwdPage.View {

    public static void actionStart(Context context){
        context.startActivity(new Intent(context,FindBackPayPwdActivity.class));
    }


    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_pic)
    EditText etPic;
    @BindView(R.id.code_img)
    ImageView codeImg;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.btn_determine)
    TextView btnDetermine;

    /**
     * Watcher shared by all four input fields, created lazily by getTextWatcher so every field
     * reuses the same instance.
     */
    private DefaultTextWatcher watcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_back_pay_pwd);
        ButterKnife.bind(this);
        setImmersive();
        initView();
    }

    private void initView() {
        headBar.setOnBackClickListener(v -> finish());
        etIdCard.addTextChangedListener(getTextWatcher());
        etAccount.addTextChangedListener(getTextWatcher());
        // Second watcher on the account field: once the trimmed text is 11 characters and starts
        // with 1, the image captcha is fetched automatically, and again on every edit that still
        // passes that check.
        etAccount.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String accId=s.toString().trim();
                if(accId.length()==11&&accId.startsWith("1"))
                    presenter.getImgVerificationCode(accId);
            }
        });
        etPic.addTextChangedListener(getTextWatcher());
        etSms.addTextChangedListener(getTextWatcher());
        // Shows a bitmap from CodeUtils until the server's captcha image arrives through
        // setImgVerifyCode.
        codeImg.setImageBitmap(CodeUtils.getInstance().createBitmap(" "));
    }

    @Override
    public FindBackPayPwdPage.Presenter initPresenter() {
        return new FindBackPayPwdPresenter(this);
    }

    @Override
    public void setImgVerifyCode(String base64) {
        Glide.with(context)
                .asBitmap()
                .load(Base64.decode(base64,Base64.DEFAULT))
                .into(codeImg);
    }

    @Override
    public void onCheckSuccess() {
        // Opens the settings screen in set mode so the user can choose a new payment password,
        // then closes this screen.
        PayPwdSettingsActivity.actionStartForResult(this,10000);
        finish();
    }

    @Override
    public void onCountDown(long t) {
        // The presenter counts down from 60 to 0; zero re-enables the button with its original
        // label, and any other value is shown as seconds, for example 42 becomes "42s".
        if(t==0){
            btnCode.setEnabled(true);
            btnCode.setText("获取验证码");
        }
        else{
            btnCode.setEnabled(false);
            btnCode.setText(String.format("%ss",String.valueOf(t)));
        }
    }

    @Override
    public void onSmsSend() {
        btnCode.setEnabled(false);
    }

    /**
     * 输入框检测
     */
    private TextWatcher getTextWatcher() {
        if (null == watcher) {
            watcher = new DefaultTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    String nameStr = etIdCard.getText().toString();
                    String phone = etAccount.getText().toString();
                    String picCode = etPic.getText().toString();
                    String smsCode = etSms.getText().toString();
                    // Lengths are not trimmed, so a field holding only spaces still counts as
                    // filled.
                    btnDetermine.setEnabled(nameStr.length()>0 && phone.length()>0 && picCode.length()>0 && smsCode.length()>0);
                }
            };
        }
        return watcher;
    }


    @OnClick({R.id.code_img, R.id.btn_code,R.id.btn_determine})
    public void onViewClicked(View view) {
        String account;
        switch (view.getId()) {
            case R.id.code_img:
                account=etAccount.getText().toString();
                // Same phone rule as the automatic fetch, but the text is not trimmed here, so a
                // number padded with spaces is rejected.
                if(!(account.length()==11&&account.startsWith("1"))){
                    showMsg("手机号码格式不正确");
                    return;
                }
                    presenter.getImgVerificationCode(account);
                break;
            case R.id.btn_code:
                account=etAccount.getText().toString();
                String pic=etPic.getText().toString();
                if(!(account.length()==11&&account.startsWith("1"))){
                    showMsg("手机号码格式不正确");
                    return;
                }

                // The typed image captcha is sent with the SMS request, so it must be present
                // first.
                if(TextUtils.isEmpty(pic)){
                    showMsg(getResources().getString(R.string.hint_img_ver_code));
                    return;
                }
                presenter.sendMsg(account,pic);

                break;
            case R.id.btn_determine:
                // Inputs go to the presenter untrimmed, together with the guid of the locally
                // stored user.
                presenter.retivPayPswd(UserInfoUtils.getUserInfo(context).getGuid(),
                        etIdCard.getText().toString(),
                        etAccount.getText().toString(),
                        etPic.getText().toString(),
                        etSms.getText().toString());
                break;
        }
    }
}
