/*
 * Runs the login screen. It prefills the account passed in the intent, enables the login button
 * only when the account and password pass length checks, and hands the presenter a LoginReq with
 * device, location and push-token data. The presenter answers through onLoginSuccess or
 * mustUpdate. On success the activity saves the credentials, records the sign-in, sets a push
 * alias and then logs into the chat server. Whether that chat login succeeds or fails, it opens
 * MainActivity, returns RESULT_OK and finishes.
 */
package com.symelix.redenvelopes.bizz.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.symelix.redenvelopes.MainActivity;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.LoginReq;
import com.symelix.redenvelopes.bean.LoginResult;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.utils.L;
import com.symelix.redenvelopes.utils.SPUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.DefaultTextWatcher;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.HashMap;

public class LoginActivity extends BaseMVPActivity<LoginPage.Presenter> implements LoginPage.View {
    @BindView(R.id.title_bar)
    HeaderBar titleBar;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_forget_pwd)
    TextView btnForgetPwd;
    @BindView(R.id.btn_determine)
    TextView btnDetermine;

    private String account;
    private String uid;

    private TextWatcher watcher;

    /**
     * Starts this screen for a result; the caller receives RESULT_OK after the chat login step, on
     * its success or its failure. A non-empty uid switches the request to login mode 1, with the
     * uid sent as unionid.
     */
    public static void actionStartForResult(Activity activity, String account, String uid, int
            requestCode) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("account", account);
        intent.putExtra("uid", uid);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before initView, which reads the injected views.
        ButterKnife.bind(this);
        setImmersive();
        setLightStatusBarMode();
        initParams();
        initView();
    }

    private void initParams() {
        account = getIntent().getStringExtra("account");
        uid = getIntent().getStringExtra("uid");
    }

    private void initView() {
        // The header back button closes the screen without calling setResult, so the caller gets
        // RESULT_CANCELED.
        titleBar.setOnBackClickListener(view1 -> finish());

        Paint paint = btnForgetPwd.getPaint();
        paint.setColor(Color.parseColor("#444444"));
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // setText runs before the watcher is attached, so the prefilled account does not trigger
        // the button check. The button keeps its layout state until either field is edited.
        etAccount.setText(account);
        // Both fields share one watcher, so an edit to either one re-evaluates both.
        etAccount.addTextChangedListener(getTextWatcher());
        etPwd.addTextChangedListener(getTextWatcher());
    }

    @Override
    public LoginPage.Presenter initPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void onLoginSuccess(LoginResult userInfo, String account, String pwd) {
        // pwd is the hashed value the presenter took from LoginReq, not the typed text, so the
        // stored password is already hashed.
        SPUtils.put(context, "account", account);
        SPUtils.put(context, "im_account", userInfo.getGuid());
        SPUtils.put(context, "password", pwd);
        UserInfoUtils.login(context, userInfo);
        try {
            // A non-empty uid means the unionid login mode, so the sign-in is reported under the
            // wechat provider. Any exception from analytics is ignored and the flow goes on.
            if (!TextUtils.isEmpty(uid)) {
                MobclickAgent.onProfileSignIn("wechat", userInfo.getGuid());
            } else {
                MobclickAgent.onProfileSignIn(userInfo.getGuid());
            }
        } catch (Exception e) {

        }
        // Binds push messages to the user guid with alias type 1; the callback ignores both
        // success and failure.
        PushAgent.getInstance(this).setAlias(userInfo.getGuid(), "1", (isSuccess, s) -> {

        });
        // 登录环信服务器
        showLoadingDialog();
        // The chat login uses the user guid as the username and passes the already hashed pwd
        // through stringToMD5 a second time.
        EMClient.getInstance().login(userInfo.getGuid(), CommonUtils.stringToMD5(pwd), new
                EMCallBack() {
            @Override
            public void onSuccess() {
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();

                L.d("登录聊天服务器成功！");
                dismissLoadingDialog();
                // Status 3 is the presenter's second success code. Only in that case does
                // MainActivity get the download URL and version description; status 1 opens it
                // plainly.
                if (userInfo.getStatus() == 3) {
                    MainActivity.actionStart(context, userInfo.getAndroidUrl(), userInfo
                            .getVersionDes());
                } else {
                    MainActivity.actionStart(context);
                }
                setResult(Activity.RESULT_OK);
                finish();
            }

            // A failed chat login still enters the app. It reports an im_login_fail event with the
            // error code, message and user guid, warns that chat may not work, and returns
            // RESULT_OK.
            @Override
            public void onError(int i, String s) {
                L.d("登录聊天服务器失败！" + "username:" + userInfo.getGuid());
                dismissLoadingDialog();
                if (userInfo.getStatus() == 3) {
                    MainActivity.actionStart(context, userInfo.getAndroidUrl(), userInfo
                            .getVersionDes());
                } else {
                    MainActivity.actionStart(context);
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("code", String.valueOf(i));
                map.put("message", s);
                map.put("userGuid", userInfo.getGuid());
                MobclickAgent.onEvent(context, "im_login_fail", map);
                showMsg("登录聊天服务失败，聊天功能可能不可用！");
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    @Override
    public void mustUpdate(String url, String msg) {
        if (TextUtils.isEmpty(msg)) {
            msg = "有新版本，需要更新后才能使用！";
        }
        new AlertDialog.Builder(context).setMessage(msg).setPositiveButton("下载", (dialogInterface,
                                                                                 i) -> {
            try {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            } catch (Exception e) {
                showMsg("有新版本需要去应用商店，更新后才能使用！");
            }
        }).setNegativeButton("取消", null).create().show();
    }

    @OnClick({R.id.btn_forget_pwd, R.id.btn_determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_forget_pwd: // 忘记密码
                UpdatePWDActivity.actionStart(context, etAccount.getText().toString());
                break;
            case R.id.btn_determine: // 登录
                // This local account shadows the field taken from the intent, so the request
                // always uses the current text.
                String account = etAccount.getText().toString();
                String password = etPwd.getText().toString();
                LoginReq loginReq = new LoginReq();
                loginReq.setAccount(account);
                loginReq.setPasswordMd5(CommonUtils.stringToMD5(password));
                loginReq.setModel(CommonUtils.getModel());
                loginReq.setSystem(Build.VERSION.RELEASE);
                // Location comes from saved preferences, defaulting to the city 上海 and coordinates
                // of 0 when nothing is stored. The casts assume the coordinates were stored as
                // Double.
                loginReq.setPosition((String) SPUtils.get(context, "CITY", "上海"));
                loginReq.setLatitudeDecmRepn((Double) SPUtils.get(context, "latitudeDecmRepn",
                        0d));
                loginReq.setLongitudeDecmRepn((Double) SPUtils.get(context,
                        "longitudeDecmRepn", 0d));
                loginReq.setVersion(CommonUtils.getVersionCode(context));
                loginReq.setDeviceToken((String) SPUtils.get(context, "deviceToken", ""));
                loginReq.setImei(CommonUtils.getIMEI(context));
                // With a uid, the request becomes login mode 1 and carries the uid as unionid;
                // otherwise neither value is set.
                if (!TextUtils.isEmpty(uid)) {
                    loginReq.setLoginMode(1);
                    loginReq.setUnionid(uid);
                }
                presenter.login(loginReq);
                break;
        }
    }

    /**
     * Creates the watcher once and reuses it. Login is enabled only when the account is exactly 11
     * characters starting with 1 and the password has at least 6 characters. For example, an
     * 11-character account starting with 1 plus a 6-character password enables it, while a
     * 10-character account or a 5-character password disables it.
     */
    private TextWatcher getTextWatcher() {
        if (watcher == null) {
            watcher = new DefaultTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    btnDetermine.setEnabled(etAccount.getText().length() == 11 &&
                            etAccount.getText().toString().startsWith("1") &&
                            etPwd.getText().length() >= 6);
                }
            };
        }
        return watcher;
    }

}
