/*
 * Sends the login request on the io scheduler and handles the result on the main thread, mapping
 * each response status or error to one view callback.
 */
package com.symelix.redenvelopes.bizz.splash;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.LoginReq;
import com.symelix.redenvelopes.bean.LoginResult;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;
import com.symelix.redenvelopes.net.custom.ResponseException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SplashPresenter extends BasePresenterImpl<SplashPage.View> implements SplashPage.Presenter {
    SplashPresenter(SplashPage.View view) {
        super(view);
    }

    @Override
    public void login(LoginReq req) {
        API.Factory.getInstance()
                .login(req)
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginResult>(this, view, false) {
                    @Override
                    public void onNext(LoginResult data) {
                        // Statuses 1 and 3 both count as success; the activity later reads status
                        // 3 to pass update information on. Status 2 shows a wrong-password
                        // message, status 4 forces an update, and any other value shows a generic
                        // failure; the failure paths end in onLoginFail.
                        switch (data.getStatus()) {
                            case 1:
                                view.onLoginSuccess(data);
                                break;
                            case 2:
                                view.showMsg("密码错误！");
                                view.onLoginFail();
                                break;
                            case 3:
                                view.onLoginSuccess(data);
                                break;
                            case 4:
                                view.mustUpdate(data.getAndroidUrl(), data.getVersionDes());
                                break;
                            default:
                                view.showMsg("登陆失败，请重试！");
                                view.onLoginFail();
                        }
                    }

                    // A ResponseException counts as a login failure, which opens phone
                    // verification. Any other error falls back to the saved user through
                    // onLoginError.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof ResponseException) {
                            view.onLoginFail();
                        } else {
                            view.onLoginError();
                        }
                    }
                });
    }
}
