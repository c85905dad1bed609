/*
 * Registration screen, opened with an account and optional third-party profile data in the intent
 * extras. On start it asks the presenter for an image captcha. The user types the image code to
 * request an SMS code, then enters the SMS code and a password to submit a RegisterReq. When the
 * presenter reports success through onRegisterCompleted, the screen stores the credentials, logs
 * the user in locally, in analytics, for push and on the IM server, then opens tag selection and
 * returns RESULT_OK. The presenter drives the SMS button through onSmsSend and onCountDown.
 */
package com.symelix.redenvelopes.bizz.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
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
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.LoginResult;
import com.symelix.redenvelopes.bean.RegisterReq;
import com.symelix.redenvelopes.bizz.protocol.UserProtocolActivity;
import com.symelix.redenvelopes.bizz.usertag.TagSelectActivity;
import com.symelix.redenvelopes.utils.CodeUtils;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.utils.L;
import com.symelix.redenvelopes.utils.SPUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.DefaultTextWatcher;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.HashMap;

public class RegisterActivity extends BaseMVPActivity<RegisterPage.Presenter>
        implements RegisterPage.View {
    @BindView(R.id.title_bar)
    HeaderBar titleBar;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.btn_get_verify_code)
    TextView btnGetVerifyCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_determine)
    TextView btnDetermine;
    @BindView(R.id.et_img_code)
    EditText etImgCode;
    @BindView(R.id.iv_num_code)
    ImageView ivNumCode;

    /**
     * Copied from the intent extras in initParams; a non-empty uid switches both the request and
     * the stored WeChat status to the third-party variant.
     */
    private String account, uid, nickname, avatarPath;
    private TextWatcher watcher;

    /**
     * The extra keys must match those read in initParams. The caller receives RESULT_OK once
     * registration and the IM login attempt finish, whether the IM login succeeded or not.
     */
    public static void actionStartForResult(Activity activity, String account, String uid, String nickname, String avatarPath, int requesetCode) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("account", account);
        intent.putExtra("uid", uid);
        intent.putExtra("nickname", nickname);
        intent.putExtra("avatarPath", avatarPath);
        activity.startActivityForResult(intent, requesetCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        setImmersive();
        setLightStatusBarMode();
        // initParams must run before the captcha request, because that request is keyed by
        // account.
        initParams();
        initView();
        presenter.getImgVerificationCode(account);
    }

    private void initParams() {
        account = getIntent().getStringExtra("account");
        uid = getIntent().getStringExtra("uid");
        nickname = getIntent().getStringExtra("nickname");
        avatarPath = getIntent().getStringExtra("avatarPath");
    }

    private void initView() {
        titleBar.setOnBackClickListener(view -> finish());
        Paint paint = btnGetVerifyCode.getPaint();
        paint.setColor(Color.parseColor("#444444"));
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        etVerifyCode.addTextChangedListener(getTextWatcher());
        etPwd.addTextChangedListener(getTextWatcher());
        // Shows a bitmap drawn for a single space until setImgVerifyCode replaces it with the
        // server image.
        ivNumCode.setImageBitmap(CodeUtils.getInstance().createBitmap(" "));
    }

    @Override
    public RegisterPage.Presenter initPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public void setImgVerifyCode(String imgBase64) {
        // The string is Base64-decoded to raw image bytes, which Glide decodes as a bitmap into
        // the captcha view.
        Glide.with(context)
                .asBitmap()
                .load(Base64.decode(imgBase64, Base64.DEFAULT))
                .into(ivNumCode);
    }

    @Override
    public void onRegisterCompleted(final LoginResult userInfo, String account, String password) {
        SPUtils.put(context, "account", account);
        SPUtils.put(context, "im_account", userInfo.getGuid());
        SPUtils.put(context, "password", password);
        // 1 marks a plain phone registration, and 2 marks one that carried a uid from the caller.
        userInfo.setWeChatStatus(TextUtils.isEmpty(uid) ? 1 : 2);
        UserInfoUtils.login(context, userInfo);
        // 友盟统计
        try {
            if (!TextUtils.isEmpty(uid)) {
                MobclickAgent.onProfileSignIn("wechat", userInfo.getGuid());
            } else {
                MobclickAgent.onProfileSignIn(userInfo.getGuid());
            }
        } catch (Exception e) {
        }
        // Sets the guid as the push alias of type "1"; the callback ignores whether this
        // succeeded.
        PushAgent.getInstance(this).setAlias(userInfo.getGuid(), "1", (isSuccess, message) -> {
        });
        //登陆IM
        showLoadingDialog();
        // The IM password is the MD5 of the password argument. The loading dialog shown above is
        // dismissed in both callbacks.
        EMClient.getInstance().login(userInfo.getGuid(), CommonUtils.stringToMD5(password), new EMCallBack() {
            @Override
            public void onSuccess() {
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                L.d("登录聊天服务器成功！");
                dismissLoadingDialog();
                TagSelectActivity.actionStart(context, userInfo.getGuid());
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                L.d("登录聊天服务器失败！username:" + userInfo.getGuid());
                dismissLoadingDialog();
                HashMap<String, String> eventMap = new HashMap<String, String>();
                eventMap.put("code", String.valueOf(code));
                eventMap.put("message", message);
                eventMap.put("userGuid", userInfo.getGuid());
                MobclickAgent.onEvent(context, "im_login_fail", eventMap);
                showMsg("登录聊天服务失败，聊天功能可能不可用！");
                TagSelectActivity.actionStart(context, userInfo.getGuid());
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void onCountDown(long t) {
        // t runs down from 60 to 0. At 0 the button is restored; any other value keeps it disabled
        // and shows the seconds, e.g. t = 45 shows "45s".
        if (t == 0) {
            btnGetVerifyCode.setEnabled(true);
            btnGetVerifyCode.setText("获取验证码");
        } else {
            btnGetVerifyCode.setEnabled(false);
            btnGetVerifyCode.setText(String.format("%ss", String.valueOf(t)));
        }
    }

    @Override
    public void onSmsSend() {
        // Disables the button as soon as the send succeeds, because the first countdown tick only
        // arrives a second later.
        btnGetVerifyCode.setEnabled(false);
    }

    private TextWatcher getTextWatcher() {
        // Both fields share one watcher instance, so an edit in either field re-checks both
        // fields.
        if (watcher == null) {
            watcher = new DefaultTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    // Submit is enabled only with exactly 6 SMS-code characters and at least 6
                    // password characters; for example, a 5-digit code keeps it disabled however
                    // long the password is.
                    btnDetermine.setEnabled(etVerifyCode.getText().length() == 6
                            && etPwd.getText().length() >= 6);
                }
            };
        }
        return watcher;
    }

    @OnClick({R.id.btn_get_verify_code, R.id.iv_num_code, R.id.btn_protocol, R.id.btn_determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_verify_code:
                String imgCode = etImgCode.getText().toString().trim();
                // An image code is required before an SMS code can be requested, and the trimmed
                // text is what gets sent.
                if (TextUtils.isEmpty(imgCode)) {
                    showMsg(getResources().getString(R.string.hint_img_ver_code));
                    return;
                }
                presenter.getVerificationCode(account, imgCode);
                break;
            case R.id.btn_protocol:
                UserProtocolActivity.actionStart(context);
                break;
            case R.id.iv_num_code:
                // Tapping the captcha image fetches a new one for the same account.
                presenter.getImgVerificationCode(account);
                break;
            case R.id.btn_determine:
                RegisterReq registerReq = new RegisterReq(account,
                        etVerifyCode.getText().toString(),
                        CommonUtils.stringToMD5(etPwd.getText().toString()));
                registerReq.setModel(CommonUtils.getModel());
                registerReq.setSystem(android.os.Build.VERSION.RELEASE);
                // If the preferences are missing, the city falls back to 上海 and both coordinates
                // fall back to 0.0.
                registerReq.setPosition((String) SPUtils.get(context, "CITY", "上海"));
                registerReq.setLatitudeDecmRepn((Double) SPUtils.get(context, "latitudeDecmRepn", 0.0));
                registerReq.setLongitudeDecmRepn((Double) SPUtils.get(context, "longitudeDecmRepn", 0.0));
                String deviceToken = (String) SPUtils.get(context, "deviceToken", "");
                registerReq.setDeviceToken(deviceToken);
                registerReq.setImei(CommonUtils.getIMEI(context));
                // With a uid present, the request is marked loginMode 1 and carries the unionid,
                // nickname and avatar path from the intent.
                if (!TextUtils.isEmpty(uid)) {
                    registerReq.setLoginMode(1);
                    registerReq.setUnionid(uid);
                    registerReq.setNickname(nickname);
                    registerReq.setAvatrPath(avatarPath);
                }
                presenter.register(registerReq);
                break;
        }
    }
}
