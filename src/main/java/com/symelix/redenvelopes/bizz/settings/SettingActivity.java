/*
 * Shows the account settings list and sends each row's tap to another screen, a system page, a
 * picker or a remote action. Every onResume refreshes the offline map label through
 * OfflineMapManager and asks the presenter for the account status. onSettingGot fills the phone,
 * personal-info and pay labels and stores payStatus and realNameStatus, which the pay row needs
 * before it can open pay settings. WeChat binding first authorizes through the Umeng share API,
 * which needs onActivityResult forwarded and release on destroy. It then hands the returned uid to
 * the presenter, whose success callback updates the label and cached bind status.
 */
package com.symelix.redenvelopes.bizz.settings;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.amap.api.maps.offlinemap.OfflineMapActivity;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.SettingResult;
import com.symelix.redenvelopes.bizz.address.user.UserAddressListActivity;
import com.symelix.redenvelopes.bizz.settings.aboutus.AboutUsActivity;
import com.symelix.redenvelopes.bizz.settings.account.ModifyPWDActivity;
import com.symelix.redenvelopes.bizz.settings.account.ModifyPhoneActivity;
import com.symelix.redenvelopes.bizz.settings.pay.PaySettingsActivity;
import com.symelix.redenvelopes.bizz.settings.user.UserSettingActivity;
import com.symelix.redenvelopes.bizz.wallet.bankcard.BankCardListActivity;
import com.symelix.redenvelopes.utils.L;
import com.symelix.redenvelopes.utils.TextSelectUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Map;

public class SettingActivity extends BaseMVPActivity<SettingPage.Presenter> implements SettingPage.View  {


    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_map)
    TextView tvMap;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_personal_info)
    TextView tvPersonalInfo;
    @BindView(R.id.tv_wechat_name)
    TextView tvWechatName;

    /**
     * Replaced with a new manager on each onResume.
     */
    private OfflineMapManager amapManager;

    // -1008611 marks a status that has not been loaded yet
    private int payStatus = -1008611;
    /**
     * Only the value 2 lets the pay row open pay settings; filled in by onSettingGot.
     */
    private int realNameStatus = -1008611;

    public static void actionStart(Context context){
        context.startActivity(new Intent(context,SettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        setImmersive();
        initView();
    }

    private void initView() {
        headBar.setOnBackClickListener(v -> finish());
        // Read from the cached user info; 2 shows as bound, any other value as unbound.
        tvWechatName.setText(UserInfoUtils.getUserInfo(context).getWeChatStatus() == 2 ? "已绑定":"未绑定");
    }

    private void setOfflineMapStatus(){
        amapManager = new OfflineMapManager(this, null);
        amapManager.setOnOfflineLoadedListener(() -> {
            // The label changes only when at least one city or province is downloaded; otherwise
            // the layout's text stays.
            if(!amapManager.getDownloadOfflineMapCityList().isEmpty()
                    || !amapManager.getDownloadOfflineMapProvinceList().isEmpty()){
                tvMap.setText("已下载");
                tvMap.setTextColor(getResources().getColor(R.color.darkGray));
            }
        });
    }

    @Override
    public SettingPage.Presenter initPresenter() {
        return new SettingPresenter(this);
    }


    /**
     * These ids must match the case labels below or clicks go unhandled.
     */
    @OnClick({R.id.ll_comment, R.id.ll_query, R.id.btn_notification, R.id.btn_cache, R.id.btn_score,
            R.id.btn_about_us, R.id.ll_pwd, R.id.ll_phone, R.id.ll_map, R.id.ll_pay, R.id.ll_personal_info,
            R.id.btn_logout, R.id.ll_address, R.id.ll_bind_wechat})
    public void onDialogSettingsClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_map:
                // Opens the map library's own offline map download screen.
                startActivity(new Intent(getApplicationContext(), OfflineMapActivity.class));
                break;
            case R.id.ll_comment:
                ArrayList<String> data = new ArrayList<>();
                data.add("所有人");
                data.add("我关注的人");
                data.add("我的粉丝");
                data.add("关闭评论");
                // The picked option only replaces the row label and darkens its color.
                TextSelectUtils.chose(SettingActivity.this, "评论设置", data,
                        new OptionPicker.OnOptionPickListener() {
                            @Override
                            public void onOptionPicked(int index, String item) {
                                tvComment.setText(item);
                                tvComment.setTextColor(getResources().getColor(R.color.darkGray));
                            }
                        });
                break;
            case R.id.ll_address:
                UserAddressListActivity.actionStart(context);
                break;
            case R.id.btn_cache:
                showMsg("清除成功");
                break;
            case R.id.btn_notification:
                // Opens the system app-details page for this package, built from a package: URI.
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                break;
            case R.id.btn_score:
                // startActivity throws when no app handles the market: scheme, which the catch
                // turns into a message.
                try {
                    Uri uri2 = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, uri2);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent2);
                } catch (Exception e) {
                    showMsg("您没有安装应用市场");
                }
                break;
            case R.id.ll_personal_info:
                UserSettingActivity.actionStart(context);
                break;
            case R.id.ll_phone:
                ModifyPhoneActivity.actionStart(context);
                break;
            case R.id.ll_pwd:
                ModifyPWDActivity.actionStart(context);
                break;
            case R.id.ll_pay:
                // If either status has not arrived yet, the status request is sent again and the
                // user must tap again after it returns.
                if (payStatus == -1008611 || realNameStatus == -1008611){
                    showMsg("获取设置信息失败，请重试！");
                    presenter.getSettingsStatus(UserInfoUtils.getUserInfo(context).getGuid());
                    return;
                }
                // Without verified real-name status (2), the bank card list opens instead, with a
                // prompt.
                if (realNameStatus != 2){
                    BankCardListActivity.actionStart(context);
                    showMsg("请先实名认证！");
                    return;
                }
                // Passes whether payStatus is 2 to the pay settings screen.
                PaySettingsActivity.actionStart(context,payStatus == 2);
                break;
            case R.id.btn_about_us:
                AboutUsActivity.actionStart(context);
                break;
            case R.id.btn_logout:
                showLoadingDialog();
                // Both success and error dismiss the dialog and finish, so the screen closes
                // whatever the logout outcome.
                UserInfoUtils.logout(context, true, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        dismissLoadingDialog();
                        finish();
                    }

                    @Override
                    public void onError(int i, String s) {
                        dismissLoadingDialog();
                        finish();
                    }

                    @Override
                    public void onProgress(int i, String s) {

                    }
                });
                break;
            case R.id.ll_bind_wechat:
                UMShareAPI mShareAPI = UMShareAPI.get(context);
                // Stops early when WeChat is not installed, before any authorization is attempted.
                if(!mShareAPI.isInstall(this,SHARE_MEDIA.WEIXIN)) {
                    showMsg("未安装微信！");
                    return;
                }
                UMShareConfig config = new UMShareConfig();
                // Asks the share API to authorize when fetching the platform user info.
                config.isNeedAuthOnGetUserInfo(true);
                mShareAPI.setShareConfig(config);
                mShareAPI.getPlatformInfo(SettingActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        L.d("Auth onStart");
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        L.d(new Gson().toJson(map));
                        showMsg("授权成功，正在绑定！");
                        // The uid from the returned info map is what the presenter binds.
                        presenter.bindWechat(map.get("uid"));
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


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the share API resources held for this activity.
        UMShareAPI.get(this).release();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share API can finish the WeChat authorization flow and call the
        // listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both refresh on every return to this screen, so changes made in child screens such as
        // personal info, phone or pay show up.
        setOfflineMapStatus();
        presenter.getSettingsStatus(UserInfoUtils.getUserInfo(context).getGuid());
    }

    @Override
    public void onSettingGot(SettingResult result) {
        tvPhone.setText(result.getMobileNumb());
        int perifStatus = result.getPerifStatus();
        // The local payStatus shadows the field and is copied into it at the end.
        int payStatus = result.getPayStatus();
        // Status 2 means done (dark text); any other value shows not done (grey).
        if (perifStatus == 2) {
            tvPersonalInfo.setText("已完成");
            tvPersonalInfo.setTextColor(Color.parseColor("#3f3f3f"));
        } else {
            tvPersonalInfo.setText("未完成");
            tvPersonalInfo.setTextColor(Color.parseColor("#9E9E9E"));
        }
        if (payStatus == 2) {
            tvPay.setText("已设置");
            tvPay.setTextColor(Color.parseColor("#3f3f3f"));
        } else {
            tvPay.setText("未设置");
            tvPay.setTextColor(Color.parseColor("#9E9E9E"));
        }
        // Stored only after a response, which unlocks the pay row's normal path.
        this.payStatus = payStatus;
        this.realNameStatus = result.getRealNameStatus();

    }

    @Override
    public void onBindWechatSuccess() {
        tvWechatName.setText("已绑定");
        // Updates the cache too, so initView shows bound the next time the screen opens.
        UserInfoUtils.updateWechatBindStatus(context, 2);
        showMsg("绑定成功！");
    }
}
