/*
 * Routes a user who enters a phone number, or who authorizes with WeChat, on to login,
 * registration or the main screen. For a phone number, the next button is enabled only for valid
 * input, and clicking it asks the presenter to verify the account. onVerifyCompleted then opens
 * LoginActivity, or loads the WeChat avatar, uploads it, and opens RegisterActivity. The WeChat
 * path saves uid, nickname and iconurl from the authorization result, builds a LoginReq and sends
 * it to the presenter, which answers through onLoginSuccess or mustUpdate. When a child screen
 * returns RESULT_OK, this screen finishes too.
 */
package com.symelix.redenvelopes.bizz.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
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
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class VerifyPhoneActivity extends BaseMVPActivity<VerifyPhonePage.Presenter> implements VerifyPhonePage.View {
    /**
     * Request codes for the two child screens; onActivityResult treats both the same way.
     */
    private static final int CODE_REGISTER = 10010;
    private static final int CODE_LOGIN = 10086;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.btn_next)
    TextView btnNext;
    /**
     * uid, nickname and iconurl are filled only in the WeChat onComplete callback and stay null
     * until it runs; they are passed on to LoginActivity and RegisterActivity.
     */
    private String uid;
    private String nickname;
    private String iconurl;
    /**
     * One-shot guard, set before the avatar load. Whichever Glide callback runs first clears it,
     * so RegisterActivity is started only once, either directly on failure or after the upload.
     */
    private boolean shouldGo = false;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, VerifyPhoneActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verifyphone);
        ButterKnife.bind(this);
        setImmersive();
        setLightStatusBarMode();
        etAccount.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Enabled only for 11 characters starting with "1": "13800000000" enables the
                // button, while a 10-character number, or an 11-character one starting with "2",
                // disables it.
                btnNext.setEnabled(editable.length() == 11 && editable.toString().startsWith("1"));
            }
        });
    }

    @Override
    public VerifyPhonePage.Presenter initPresenter() {
        return new VerifyPhonePresenter(this);
    }

    @Override
    public void onVerifyCompleted(boolean isRegistered) {
        // A registered number goes to the login screen with the typed number and the WeChat uid;
        // the result comes back under CODE_LOGIN.
        if (isRegistered) LoginActivity.actionStartForResult(this, etAccount.getText().toString(), uid, CODE_LOGIN);
        else {
            shouldGo = true;
            showLoadingDialog();
            // onLoadFailed returns true, so Glide does not pass the failure on to the target.
            // onResourceReady returns false, so the bitmap still reaches the SimpleTarget below.
            Glide.with(context).asBitmap().load(iconurl).listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    if (shouldGo) {
                        shouldGo = false;
                        dismissLoadingDialog();
                        // A failed avatar load skips the upload and registers with a null avatar
                        // URL.
                        RegisterActivity.actionStartForResult(VerifyPhoneActivity.this, etAccount.getText().toString(), uid, nickname, null, CODE_REGISTER);
                    }
                    return true;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (shouldGo) {
                        shouldGo = false;
                        // The upload result arrives at onImgUploadSuccess or onImgUploadFailed;
                        // the loading dialog stays up until the presenter dismisses it.
                        presenter.uploadImg("0", resource);
                    }
                }
            });
        }
    }

    @Override
    public void onImgUploadSuccess(String url) {
        RegisterActivity.actionStartForResult(this, etAccount.getText().toString(), uid, nickname, url, CODE_REGISTER);
    }

    @Override
    public void onImgUploadFailed() {
        // Registration still goes ahead after a failed upload, just without an avatar; the
        // presenter has already dismissed the loading dialog before calling this.
        RegisterActivity.actionStartForResult(this, etAccount.getText().toString(), uid, nickname, null, CODE_REGISTER);
    }

    @Override
    public void onLoginSuccess(final LoginResult result) {
        // The presenter sends statuses 1, 3 and 5 here. Status 5 only shows a message and stores
        // nothing.
        if (result.getStatus() == 5) showMsg("微信尚未绑定账号，请先登录进行绑定！");
        else {
            // Account, chat id and password hash go to preferences before UserInfoUtils.login
            // runs.
            SPUtils.put(context, "account", result.getAccount());
            SPUtils.put(context, "im_account", result.getGuid());
            SPUtils.put(context, "password", result.getPasswordMd5());
            UserInfoUtils.login(context, result);

            // Exceptions from the analytics sign-in are swallowed so that they cannot stop the
            // login.
            try {
                MobclickAgent.onProfileSignIn("wechat", result.getGuid());
            } catch (Exception e) {
            }

            PushAgent.getInstance(this).setAlias(result.getGuid(), "1", (isSuccess, message) -> {
            });
            showLoadingDialog();
            // Signs into the chat server with the guid and the MD5 of the stored password hash.
            // Both callbacks open MainActivity, so a chat failure does not block entry.
            EMClient.getInstance().login(result.getGuid(), CommonUtils.stringToMD5(result.getPasswordMd5()), new EMCallBack() {//回调
                @Override
                public void onSuccess() {
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    L.d("登录聊天服务器成功！");
                    dismissLoadingDialog();
                    // Status 3 also hands the Android URL and version description to MainActivity.
                    if (result.getStatus() == 3)
                        MainActivity.actionStart(context, result.getAndroidUrl(), result.getVersionDes());
                    else MainActivity.actionStart(context);
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onError(int code, String error) {
                    L.d("登录聊天服务器失败！username:" + result.getGuid());
                    dismissLoadingDialog();
                    if (result.getStatus() == 3)
                        MainActivity.actionStart(context, result.getAndroidUrl(), result.getVersionDes());
                    else MainActivity.actionStart(context);
                    // On failure, the error code, message and guid are recorded as the analytics
                    // event "im_login_fail".
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("code", String.valueOf(code));
                    hashMap.put("message", error);
                    hashMap.put("userGuid", result.getGuid());
                    MobclickAgent.onEvent(context, "im_login_fail", hashMap);
                    showMsg("登录聊天服务失败，聊天功能可能不可用！");
                    // RESULT_OK is returned even though the chat login failed, so the caller
                    // treats the account login as done.
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onProgress(int progress, String status) {
                }
            });
        }
    }

    @Override
    public void mustUpdate(String url, String versionDes) {
        // Falls back to a built-in message when the server sends no version description.
        if (TextUtils.isEmpty(versionDes)) versionDes = "有新版本，需要更新后才能使用！";
        new AlertDialog.Builder(context)
                .setMessage(versionDes)
                .setPositiveButton("下载", (dialog, which) -> {
                    // Any exception while opening the download link, such as no app able to handle
                    // the URL, falls back to a message.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        showMsg("有新版本需要去应用商店，更新后才能使用！");
                    }
                })
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from either child screen closes this screen; a cancel leaves
        // the user here.
        if ((requestCode == CODE_REGISTER || requestCode == CODE_LOGIN) && resultCode == RESULT_OK) finish();
    }

    @OnClick({R.id.btn_next, R.id.iv_wechat_auth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Reachable only while the watcher keeps the button enabled, that is, with an
                // 11-digit number starting with "1".
                presenter.verifyPhone(etAccount.getText().toString());
                break;
            case R.id.iv_wechat_auth:
                final UMShareAPI umShareAPI = UMShareAPI.get(context);
                // Stops with a message when the WeChat app is not installed.
                if (!umShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    showMsg("未安装微信！");
                    break;
                }
                UMShareConfig umShareConfig = new UMShareConfig();
                // Asks for authorization each time user info is fetched, rather than reusing an
                // earlier grant.
                umShareConfig.isNeedAuthOnGetUserInfo(true);
                umShareAPI.setShareConfig(umShareConfig);
                umShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        L.d("Auth onStart");
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        L.d(new Gson().toJson(map));
                        // Keys missing from the returned map leave these fields null.
                        uid = map.get("uid");
                        nickname = map.get("name");
                        iconurl = map.get("iconurl");

                        LoginReq loginReq = new LoginReq();
                        loginReq.setLoginMode(1);
                        loginReq.setUnionid(uid);
                        loginReq.setModel(CommonUtils.getModel());
                        loginReq.setSystem(Build.VERSION.RELEASE);
                        // Values missing from preferences fall back to defaults: the stored city
                        // default, coordinates of 0.0 and an empty device token.
                        loginReq.setPosition((String) SPUtils.get(context, "CITY", "上海"));
                        loginReq.setLatitudeDecmRepn((Double) SPUtils.get(context, "latitudeDecmRepn", 0d));
                        loginReq.setLongitudeDecmRepn((Double) SPUtils.get(context, "longitudeDecmRepn", 0d));
                        loginReq.setVersion(CommonUtils.getVersionCode(context));
                        loginReq.setDeviceToken((String) SPUtils.get(context, "deviceToken", ""));
                        loginReq.setImei(CommonUtils.getIMEI(context));
                        try {
                            // The presenter is rebuilt if it is null. Any exception while building
                            // or sending the request shows the fallback message instead of the
                            // success message.
                            if (presenter == null) presenter = initPresenter();
                            presenter.login(loginReq);
                            showMsg("授权成功！正在登录请稍等！");
                        } catch (Exception e) {
                            showMsg("登录失败，请尝试账号密码登录！");
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        showMsg("授权失败，请稍后重试！");
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        showMsg("已取消授权");
                    }
                });
                break;
        }
    }
}
