/*
 * Runs the verify-phone screen's three network tasks and reports each outcome to the view.
 * verifyPhone and login call API, convert the response with DefaultConvertFunc, work on the IO
 * scheduler and deliver on the main thread. uploadImg subscribes to FileUploadUtils directly. Each
 * observer gets this presenter and the view.
 */
package com.symelix.redenvelopes.bizz.account;

import android.graphics.Bitmap;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.DefaultResult;
import com.symelix.redenvelopes.bean.LoginReq;
import com.symelix.redenvelopes.bean.LoginResult;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;
import com.symelix.redenvelopes.utils.FileUploadUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class VerifyPhonePresenter extends BasePresenterImpl<VerifyPhonePage.View> implements VerifyPhonePage.Presenter {
    VerifyPhonePresenter(VerifyPhonePage.View view) {
        super(view);
    }

    @Override
    public void verifyPhone(String account) {
        Map<String, String> params = new HashMap<>();
        params.put("account", account);
        // Only status 1 reports the account as registered; any other status reports false.
        API.Factory.getInstance().verfAcnt(params)
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this, view) {
                    @Override
                    public void onNext(DefaultResult defaultResult) {
                        view.onVerifyCompleted(defaultResult.getStatus() == 1);
                    }
                });
    }

    @Override
    public void uploadImg(String imgName, Bitmap bitmap) {
        // No schedulers are set here, so threading follows the observable from FileUploadUtils.
        FileUploadUtils.uploadSingleImg(imgName, bitmap).subscribe(new BaseObserver<String>(this, view) {
            @Override
            public void onNext(String s) {
                view.onImgUploadSuccess(s);
            }

            // An upload error does not stop registration: the view closes its dialog and continues
            // without an avatar.
            @Override
            public void onError(Throwable e) {
                view.dismissLoadingDialog();
                view.onImgUploadFailed();
            }
        });
    }

    @Override
    public void login(LoginReq loginReq) {
        API.Factory.getInstance().login(loginReq)
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginResult>(this, view) {
                    @Override
                    public void onNext(LoginResult loginResult) {
                        // The dialog is dismissed before dispatch; onLoginSuccess may show it
                        // again for the chat login.
                        view.dismissLoadingDialog();
                        // Statuses 1, 3 and 5 go to onLoginSuccess, which handles 3 and 5 itself.
                        // Status 2 means a wrong password, 4 forces an update, and any other value
                        // shows a generic failure.
                        switch (loginResult.getStatus()) {
                            case 1:
                                view.onLoginSuccess(loginResult);
                                break;
                            case 2:
                                view.showMsg("密码错误！");
                                break;
                            case 3:
                                view.onLoginSuccess(loginResult);
                                break;
                            case 4:
                                view.mustUpdate(loginResult.getAndroidUrl(), loginResult.getVersionDes());
                                break;
                            case 5:
                                view.onLoginSuccess(loginResult);
                                break;
                            default:
                                view.showMsg("登陆失败，请重试！");
                                break;
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
