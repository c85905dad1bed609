/*
 * Runs the launch screen: it asks for the phone-state and storage permissions, takes one location
 * fix, may show a splash ad, and then opens the welcome, phone-verification or main screen.
 * Control goes from onCreate through the permission handling to startLoc. The location listener
 * saves the fix through SPUtils and calls startApp, unless an ad countdown is running, in which
 * case the ad's skip or time-over callback calls it. The appStarted flag makes startApp route only
 * once, however many of these paths reach it. For a logged-in user with saved credentials,
 * startApp asks the presenter to log in again, and the view callbacks then log into the chat
 * client before opening MainActivity.
 */
package com.symelix.redenvelopes.bizz.splash;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.symelix.redenvelopes.MainActivity;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.MyApplication;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.LoginReq;
import com.symelix.redenvelopes.bean.LoginResult;
import com.symelix.redenvelopes.bizz.account.VerifyPhoneActivity;
import com.symelix.redenvelopes.bizz.welcome.WelcomeActivity;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.utils.L;
import com.symelix.redenvelopes.utils.SPUtils;
import com.symelix.redenvelopes.utils.TTAdManagerHolder;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SplashActivity extends BaseMVPActivity<SplashPage.Presenter> implements SplashPage.View {

    @BindView(R.id.fl_splash_container)
    FrameLayout flSplashContainer;
    /**
     * Null until location() creates it, so each lifecycle method checks for null before using it.
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * True from the moment an ad view is attached until the ad is skipped or its countdown ends;
     * the location listener reads it to decide whether to call startApp itself.
     */
    private boolean isCount = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        // An empty list means both permissions are held or the device is below Android M, so
        // location starts at once.
        List<String> permissionList = checkPermissions();

        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        initView();
        if (!permissionList.isEmpty()) {
            requestPermission(permissionList, true);
        } else {
            startLoc();
        }
    }

    /**
     * Waits for the first layout pass so the container has a real width and height, then removes
     * itself so the ad is requested only once. On the first launch no ad is loaded, because
     * startApp will open the welcome screen.
     */
    private void initView() {
        ViewTreeObserver observer = flSplashContainer.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                flSplashContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                boolean first = (boolean) SPUtils.get(context, "first_launch", true);
                if (!first) {
                    loadSplashAd(flSplashContainer.getWidth(), flSplashContainer.getHeight());
                }
            }
        });
    }

    /**
     * Passed as the last argument of loadSplashAd, the load timeout in milliseconds.
     */
    private static final int ACTIVE_TIME = 2000;
    private TTAdNative mTTAdNative;
    /**
     * Set when the ad is clicked; onResume reads it to call startApp when the user comes back to
     * this screen.
     */
    private boolean userClickAd = false;
    /**
     * Guards startApp so routing happens at most once, and stops onResume from restarting location
     * after routing has begun.
     */
    private boolean appStarted = false;

    /**
     * Requests a splash ad sized to the container. A side under 200 pixels, for example a 0 x 0
     * container, is replaced by a fixed 1080 x 1920 size.
     */
    private void loadSplashAd(int w, int h) {
        if (w < 200 || h < 200) {
            w = 1080;
            h = 1920;
        }
        L.d("w:" + w + ", h:" + h);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("819158517")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(w, h)
                .build();
        // A load error or timeout leaves isCount false, so the location listener goes on to call
        // startApp itself.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int code, String message) {
                L.d(message);
            }

            @MainThread
            @Override
            public void onTimeout() {

            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                L.d("开屏广告请求成功");
                // A null ad leaves the container empty and isCount false.
                if (ad == null) {
                    return;
                }
                View view = ad.getSplashView();
                flSplashContainer.removeAllViews();
                flSplashContainer.addView(view);
                // Set as soon as the ad view is attached, not only in onAdShow, so a location fix
                // that arrives before the ad shows does not route away from it.
                isCount = true;
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        L.d("广告点击！");
                        userClickAd = true;
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        L.d("广告展示！");
                        isCount = true;
                    }

                    @Override
                    public void onAdSkip() {
                        L.d("广告跳过！");
                        // A location fix that arrives after this still calls startApp, where
                        // appStarted makes it return.
                        isCount = false;
                        startApp();
                    }

                    @Override
                    public void onAdTimeOver() {
                        L.d("广告倒计时结束！");
                        isCount = false;
                        startApp();
                    }
                });
            }
        }, ACTIVE_TIME);
    }

    /**
     * Returns those of the two needed permissions that are not yet granted. Below Android M no
     * runtime check is made and the list is always empty.
     */
    private List<String> checkPermissions() {
        List<String> lackedPermission = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        return lackedPermission;
    }

    /**
     * With showDialog true the system request is made at once. With false, if any permission would
     * no longer show a rationale, the settings dialog is shown instead and no request is made.
     */
    private void requestPermission(List<String> permissionList, boolean showDialog) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startLoc();
            return;
        }

        String[] permissions = new String[permissionList.size()];
        for (int i = 0; i < permissionList.size(); i++) {
            permissions[i] = permissionList.get(i);

            if (!showDialog && !shouldShowRequestPermissionRationale(permissions[i])) {

                showDialogNeverShow();
                return;
            }
        }
        // onRequestPermissionsResult re-checks the grant state rather than matching this request
        // code.
        ActivityCompat.requestPermissions(this, permissions, 10086);
    }


    @Override
    public SplashPage.Presenter initPresenter() {
        return new SplashPresenter(this);
    }

    /**
     * Routes by saved state. A first launch opens the welcome screen and clears the flag. A
     * logged-in user with a saved account and password is logged in again through the presenter,
     * whose callbacks move on from here. A logged-in user without them goes straight to the main
     * screen, and anyone else goes to phone verification.
     */
    private void startApp() {
        if (appStarted) {
            return;
        }
        appStarted = true;
        boolean first = (boolean) SPUtils.get(context, "first_launch", true);
        if (first) {
            WelcomeActivity.actionStart(context);
            SPUtils.put(context, "first_launch", false);
            finish();
        } else {
            boolean isLogin = UserInfoUtils.isLogin(context);
            if (isLogin) {
                String account = (String) SPUtils.get(context, "account", "");
                String password = (String) SPUtils.get(context, "password", "");
                if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
                    MainActivity.actionStart(context);
                    finish();
                } else {
                    LoginReq req = new LoginReq();
                    req.setAccount(account);
                    req.setPasswordMd5(password);
                    req.setModel(CommonUtils.getModel());
                    req.setSystem(Build.VERSION.RELEASE);
                    // Uses the values saved by the listener in location(); if no fix was saved,
                    // the default city and 0.0 coordinates are sent.
                    req.setPosition((String) SPUtils.get(context, "CITY", "上海"));
                    req.setLatitudeDecmRepn((double) SPUtils.get(context, "latitudeDecmRepn", 0.0));
                    req.setLongitudeDecmRepn((double) SPUtils.get(context, "longitudeDecmRepn", 0.0));
                    req.setVersion(CommonUtils.getVersionCode(context));
                    req.setDeviceToken((String) SPUtils.get(context, "deviceToken", ""));
                    req.setImei(CommonUtils.getIMEI(context));

                    try {
                        // Created here when still null, so the login call always has a presenter.
                        if (presenter == null) {
                            presenter = initPresenter();
                        }
                        presenter.login(req);
                    } catch (Exception e) {
                        MainActivity.actionStart(context);
                        finish();
                    }
                }
            } else {
                VerifyPhoneActivity.actionStart(context);
                finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-checks the real grant state instead of reading grantResults. Any permission still
        // missing brings up the tip dialog, whose button repeats the request with showDialog
        // false.
        List<String> permissionList = checkPermissions();
        if (!permissionList.isEmpty()) {
            showTipDialog(permissionList);
        } else {
            startLoc();
        }
    }

    /**
     * Offers the app's settings page, opened for result with code 10086 so that onActivityResult
     * re-checks the permissions on return, or exits the application.
     */
    private void showDialogNeverShow() {
        new android.support.v7.app.AlertDialog.Builder(context)
                .setMessage("缺少启动应用所必要的权限，应用无法正常启动：\n" +
                        "1.获取手机信息权限用于表示用户，用于聊天功能\n" +
                        "2.读写储存权限用于读写缓存\n")
                .setPositiveButton("去设置", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, 10086);
                })
                .setNegativeButton("退出", (dialog, which) -> {
                    ((MyApplication) getApplication()).exit();
                }).create().show();
    }

    /**
     * Its only button calls requestPermission with showDialog false, which either asks again or
     * switches to the settings dialog.
     */
    private void showTipDialog(List<String> deniedPerm) {
        new android.support.v7.app.AlertDialog.Builder(context)
                .setMessage("如果缺少启动应用所必要的权限，应用讲无法正常启动！")
                .setPositiveButton("去设置", (dialog, which) -> requestPermission(deniedPerm, false)).create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the return from the app settings page, which was opened with this code.
        if (requestCode == 10086) {
            List<String> permissionList = checkPermissions();
            if (!permissionList.isEmpty()) {
                showTipDialog(permissionList);
            } else {
                startLoc();
            }
        }
    }


    /**
     * Location starts in both branches; when neither GPS nor network location is enabled, openGPS
     * runs first.
     */
    private void startLoc() {
        if (isOPen(this)) {
            location();
        } else {
            openGPS();
            location();
        }


    }


    /**
     * Creates the client, starts it and then attaches the listener. On a fix with error code 0 the
     * listener saves the coordinates and place names under the keys that startApp reads; on any
     * other code it only logs. Either way, a non-null result leads to startApp unless an ad is
     * counting down.
     */
    private void location() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
        AMapLocationListener mCurrentListener = location -> {
            if (null != location) {
                if (location.getErrorCode() == 0) {
                    L.d("获取纬度=" + location.getLatitude());
                    SPUtils.put(context, "latitudeDecmRepn", location.getLatitude());
                    L.d("获取经度=" + location.getLongitude());
                    SPUtils.put(context, "longitudeDecmRepn", location.getLongitude());
                    L.d("address=" + location.getAddress());
                    location.getCountry();
                    SPUtils.put(context, "province", location.getProvince());
                    SPUtils.put(context, "CITY", location.getCity());
                    SPUtils.put(context, "Citycode", location.getCityCode());
                    // For example, a province, city and district of A, B and C are saved as "A B
                    // C".
                    SPUtils.put(context, "complete_city_name", location.getProvince() + " " + location.getCity() + " " + location.getDistrict());
                    SPUtils.put(context, "current_ad_code", location.getAdCode());


                } else {
                    L.e("AmapError", "location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
                }

                // While the splash ad is counting down, the ad callbacks start the app instead
                if (!isCount) {
                    startApp();
                    L.d("定位完成，跳转！");
                } else {
                    L.d("定位完成，不调转！");
                }
            }
        };
        mLocationClient.setLocationListener(mCurrentListener);
    }

    /**
     * True when either the GPS or the network provider is enabled; a null LocationManager counts
     * as both being off.
     */
    public boolean isOPen(final Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = false;
        boolean network = false;
        if (locationManager != null) {
            gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }
        return gps || network;
    }

    // Toggles GPS through the system settings widget broadcast
    public void openGPS() {
        Intent GPSIntent = new Intent();
        GPSIntent.setClassName("com.android.settings",
                "com.android.settings.widget.SettingsAppWidgetProvider");
        GPSIntent.addCategory("android.intent.category.ALTERNATIVE");
        GPSIntent.setData(Uri.parse("custom:3"));
        // A cancelled PendingIntent is only logged, so startLoc still goes on to location().
        try {
            PendingIntent.getBroadcast(context, 0, GPSIntent, 0).send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

    /**
     * Coming back after an ad click routes on at once. Location restarts here only while routing
     * has not begun.
     */
    @Override
    protected void onResume() {
        super.onResume();
        L.d("Splash:onResume");
        if (userClickAd) {
            startApp();
        }
        if (null != mLocationClient && !appStarted)
            mLocationClient.startLocation();

    }


    @Override
    protected void onPause() {
        super.onPause();
        L.d("Splash:onPause");
        // Location stops whenever the screen leaves the foreground and is restarted in
        // onResume until the app has started.
        if (null != mLocationClient)
            mLocationClient.stopLocation();
    }

    /**
     * Releases the location client, which is still null if location never started.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mLocationClient)
            mLocationClient.onDestroy();
    }

    /**
     * Saves the login result and uses its guid as the chat account and push alias. It then logs
     * into the chat client with this result, so the status can be passed on to MainActivity.
     */
    @Override
    public void onLoginSuccess(LoginResult result) {
        UserInfoUtils.login(context, result);
        SPUtils.put(context, "im_account", result.getGuid());
        PushAgent.getInstance(this).setAlias(result.getGuid(), "1", (b, message) -> L.d(message));
        goToLoginIM(result);
    }

    /**
     * Reached for a wrong password, an unknown status or a ResponseException; it opens phone
     * verification.
     */
    @Override
    public void onLoginFail() {
        VerifyPhoneActivity.actionStart(context);
    }

    /**
     * Reached for request errors other than ResponseException. The saved user info supplies the
     * push alias, and the chat login runs with a null result, so MainActivity opens without update
     * information.
     */
    @Override
    public void onLoginError() {
        LoginResult userInfo = UserInfoUtils.getUserInfo(context);
        PushAgent.getInstance(this).setAlias(userInfo.getGuid(), "1", (b, message) -> {

        });
        goToLoginIM(null);
    }

    /**
     * An empty description is replaced by a default message. If no activity can open the download
     * URL, a message is shown instead; cancelling opens phone verification.
     */
    @Override
    public void mustUpdate(String androidUrl, String versionDes) {
        String msg = versionDes;
        if (TextUtils.isEmpty(versionDes)) {
            msg = "有新版本，需要更新后才能使用！";
        }
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton("下载", (dialog, which) -> {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(androidUrl)));
                    } catch (Exception e) {
                        showMsg("有新版本需要去应用商店，更新后才能使用！");
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> VerifyPhoneActivity.actionStart(context))
                .create()
                .show();
    }

    /**
     * The chat client is logged out first when no chat account is saved or the saved one differs
     * from the client's current user. On either logout outcome, the saved account is replaced by
     * the stored user's guid and the login goes on. If reading the current user throws, username
     * stays null, which forces the logout path.
     */
    private void goToLoginIM(LoginResult result) {
        String currentAccount = (String) SPUtils.get(context, "im_account", "");
        String password = (String) SPUtils.get(context, "password", "");

        String username = null;
        try {
            username = EMClient.getInstance().getCurrentUser();
        } catch (Exception e) {

        }
        if (TextUtils.isEmpty(currentAccount) || !TextUtils.equals(currentAccount, username)) {
            EMClient.getInstance().logout(true, new EMCallBack() {
                @Override
                public void onSuccess() {
                    SPUtils.put(context, "im_account", UserInfoUtils.getUserInfo(context).getGuid());
                    loginIM(UserInfoUtils.getUserInfo(context).getGuid(), password, result);
                }

                @Override
                public void onError(int code, String message) {
                    SPUtils.put(context, "im_account", UserInfoUtils.getUserInfo(context).getGuid());
                    loginIM(UserInfoUtils.getUserInfo(context).getGuid(), password, result);
                }

                @Override
                public void onProgress(int progress, String status) {
                }
            });

        } else {
            loginIM(currentAccount, password, result);
        }
    }

    /**
     * The stored password is hashed with stringToMD5 before it is sent. Success and failure both
     * open the main screen and finish this one; status 3 also passes the download URL and
     * description to MainActivity. A failure is reported as an im_login_fail analytics event.
     */
    private void loginIM(String account, String password, LoginResult result) {
        EMClient.getInstance().login(account, CommonUtils.stringToMD5(password), new EMCallBack() {

            @Override
            public void onSuccess() {
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                L.d("登录聊天服务器成功！username:" + account);
                if (result != null && result.getStatus() == 3) {
                    MainActivity.actionStart(context, result.getAndroidUrl(), result.getVersionDes());
                } else {
                    MainActivity.actionStart(context);
                }
                setResult(RESULT_OK);
                SplashActivity.this.finish();
            }

            @Override
            public void onError(final int code, final String message) {
                L.d("登录聊天服务器失败！username:" + account);
                if (result != null && result.getStatus() == 3) {
                    MainActivity.actionStart(context, result.getAndroidUrl(), result.getVersionDes());
                } else {
                    MainActivity.actionStart(context);
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("code", String.valueOf(code));
                map.put("message", message);
                map.put("userGuid", UserInfoUtils.getUserInfo(context).getGuid());
                MobclickAgent.onEvent(context, "im_login_fail", map);
                // Code 200 still sends the analytics event but shows no message to the user.
                if (code != 200) {
                    showMsg("登录聊天服务失败，聊天功能可能不可用！");
                }
                setResult(RESULT_OK);
                SplashActivity.this.finish();
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

}
