/*
 * Defines the login contract. The presenter takes a LoginReq, and the view either completes a
 * successful login with the result, account and password, or forces an update with a download URL
 * and message.
 */
package com.symelix.redenvelopes.bizz.account;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.LoginReq;
import com.symelix.redenvelopes.bean.LoginResult;

class LoginPage {
  interface View extends BaseView {
    void onLoginSuccess(LoginResult userInfo, String account, String pwd);

    void mustUpdate(String url, String msg);
  }

  interface Presenter extends BasePresenter {
    void login(LoginReq loginReq);
  }
}
