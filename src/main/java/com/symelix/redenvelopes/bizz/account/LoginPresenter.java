/*
 * Sends the login request on an IO thread and converts the response with DefaultConvertFunc. The
 * result is handled on the main thread, where the status code decides which view method runs.
 */
package com.symelix.redenvelopes.bizz.account;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.LoginReq;
import com.symelix.redenvelopes.bean.LoginResult;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter extends BasePresenterImpl<LoginPage.View> implements LoginPage.Presenter {
  LoginPresenter(LoginPage.View view) {
    super(view);
  }

  @Override
  public void login(LoginReq req) {
    API.Factory.getInstance()
        .login(req)
        .map(new DefaultConvertFunc<>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<LoginResult>(this, view) {
          @Override
          public void onNext(LoginResult userInfo) {
            // The loading dialog is dismissed before any branch runs; LoginActivity shows a new
            // one before its chat login.
            view.dismissLoadingDialog();
            // Statuses 1 and 3 both count as success, 2 means a wrong password, 4 forces an
            // update, and any other value shows a retry message.
            switch (userInfo.getStatus()) {
              case 1:
                // The hashed password, not the plain text, goes to the view as pwd.
                view.onLoginSuccess(userInfo, req.getAccount(), req.getPasswordMd5());
                break;
              case 2:
                view.showMsg("密码错误！");
                break;
              case 3:
                view.onLoginSuccess(userInfo, req.getAccount(), req.getPasswordMd5());
                break;
              case 4:
                view.mustUpdate(userInfo.getAndroidUrl(), userInfo.getVersionDes());
                break;
              default:
                view.showMsg("登陆失败，请重试！");
                break;
            }
          }

          // No work happens on completion here.
          @Override
          public void onComplete() {

          }
        });
  }
}
