/*
 * Contract between the settings screen and its presenter: the presenter loads settings for a user
 * guid and binds a WeChat unionid, reporting back through View callbacks.
 */
package com.symelix.redenvelopes.bizz.settings;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.SettingResult;

public interface SettingPage {
  interface View extends BaseView {
    void onSettingGot(SettingResult result);

    void onBindWechatSuccess();
  }

  interface Presenter extends BasePresenter {
    void getSettingsStatus(String guid);

    void bindWechat(String unionid);
  }
}
