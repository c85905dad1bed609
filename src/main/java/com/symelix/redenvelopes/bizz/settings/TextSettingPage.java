/*
 * Contract for the text-setting screen: type constants pick the edited field, the presenter sends
 * the change, and the view hears onModifySuccess.
 */
package com.symelix.redenvelopes.bizz.settings;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;

public interface TextSettingPage {
  int TYPE_MODIFY_JOB = 1; //修改工作
  int TYPE_MODIFY_EMAIL = 2; //修改邮箱

  interface View extends BaseView{
    void onModifySuccess();
  }

  interface Presenter extends BasePresenter{
    void modifyJob(String guid, String job);
    void modifyEmail(String guid, String email);
  }
}
