/*
 * Runs the settings screen's two network calls on the io scheduler and delivers their results on
 * the Android main thread to the view held by BasePresenterImpl. getSettingsStatus maps the
 * response with DefaultConvertFunc and passes the result on only when its status is 1. bindWechat
 * sends the unionid in a map and notifies the view once BaseSingleObserver reports success.
 */
package com.symelix.redenvelopes.bizz.settings;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.BaseSingleObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.BaseResp;
import com.symelix.redenvelopes.bean.SettingResult;
import com.symelix.redenvelopes.bean.UserGuidReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SettingPresenter extends BasePresenterImpl<SettingPage.View> implements SettingPage.Presenter {
  public SettingPresenter(SettingPage.View view) {
    super(view);
  }

  @Override
  public void getSettingsStatus(String guid) {
    API.Factory.getInstance()
        .viewSetup(new UserGuidReq(guid))
        .map(new DefaultConvertFunc<>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<SettingResult>(this, view, false) {
          @Override
          public void onNext(SettingResult settingResult) {
            // Only status 1 counts as success. Any other value, 0 included, shows a failure
            // message instead of calling onSettingGot.
            if (settingResult.getStatus() == 1) {
              view.onSettingGot(settingResult);
            } else {
              view.showMsg("获取设置信息失败");
            }
          }
        });
  }

  @Override
  public void bindWechat(String unionid) {
    Map<String,String> map = new HashMap<String,String>();
    // The map holds a single entry, with "unionid" as the request key.
    map.put("unionid", unionid);
    API.Factory.getInstance()
        .bindWechat(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSingleObserver<BaseResp>(this, view) {
          @Override
          public void whenSuccessful(BaseResp baseResp) {
            // The response body is not inspected here, and the success check is left to
            // BaseSingleObserver.
            view.onBindWechatSuccess();
          }
        } );
  }
}
