/*
 * Runs the registration network calls on the io scheduler and delivers their results to the
 * RegisterPage.View on the main thread. Each response passes through DefaultConvertFunc, then a
 * switch on its status code picks a message or a view callback. A successful SMS send starts
 * countDown, and a rejected image code fetches a new captcha. A successful registration hands the
 * request's account and password hash to the view.
 */
package com.symelix.redenvelopes.bizz.account;

import android.text.TextUtils;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.BaseSingleObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.DefaultResult;
import com.symelix.redenvelopes.bean.LoginResult;
import com.symelix.redenvelopes.bean.RegisterReq;
import com.symelix.redenvelopes.bean.SendVerificationCodeReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class RegisterPresenter extends BasePresenterImpl<RegisterPage.View>
        implements RegisterPage.Presenter {

    RegisterPresenter(RegisterPage.View view) {
        super(view);
    }

    @Override
    public void getImgVerificationCode(String mobileNumb) {
        API.Factory.getInstance()
                .getImgVerificationCode(new SendVerificationCodeReq(mobileNumb, 2))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<Map<String, String>>(this, view, false) {
                    @Override
                    public void whenSuccessful(Map<String, String> result) {
                        // A missing key or an empty code counts as failure; otherwise the value is
                        // passed on as the Base64 image text.
                        if (result.containsKey("code") && !TextUtils.isEmpty(result.get("code"))) {
                            view.setImgVerifyCode(result.get("code"));
                        } else
                            view.showMsg("获取图形验证码失败");
                    }
                });
    }


    @Override
    public void getVerificationCode(String mobileNumb, String imgCode) {
        API.Factory.getInstance()
                .sendVerificationCode(new SendVerificationCodeReq(mobileNumb, 2, imgCode))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this, view) {
                    @Override
                    public void onNext(DefaultResult defaultResult) {
                        // Status 1 means the code was sent and starts the resend countdown. Status
                        // 3 is the daily-limit message. Status 4 rejects the image code and
                        // fetches a new captcha for the same number. Any other value shows a
                        // generic failure.
                        switch (defaultResult.getStatus()) {
                            case 1:
                                view.showMsg("发送验证码成功");
                                view.onSmsSend();
                                countDown();
                                break;
                            case 3:
                                view.showMsg("当天发送验证码超过3次");
                                break;
                            case 4:
                                view.showMsg("图片验证码校验失败!");
                                getImgVerificationCode(mobileNumb);
                                break;
                            default:
                                view.showMsg("发送验证码失败");
                                break;
                        }
                    }
                });
    }

    @Override
    public void register(final RegisterReq registeReq) {
        API.Factory.getInstance()
                .register(registeReq)
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginResult>(RegisterPresenter.this, view) {
                    @Override
                    public void onNext(LoginResult result) {
                        // The dialog is dismissed before the status switch, so every outcome
                        // clears it, whether success or an error message.
                        view.dismissLoadingDialog();
                        switch (result.getStatus()) {
                            case 1:
                                // The password passed on is the request's MD5 hash, not the typed
                                // text.
                                view.onRegisterCompleted(result, registeReq.getMobileNumb(), registeReq.getPasswordMd5());
                                break;
                            case 2:
                                view.showMsg("验证码错误");
                                break;
                            case 4:
                                view.showMsg("手机号已注册");
                                break;
                            default:
                                view.showMsg("注册失败");
                                break;
                        }
                    }

                    // Overridden as a no-op, which replaces BaseObserver's handling of completion
                    // for this call.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void countDown() {
        // interval emits 0, 1, 2, … starting one second after subscription. take keeps 61 values,
        // and map turns them into 60, 59, …, 0. The last tick, at about 61 s, therefore sends 0,
        // which re-enables the button.
        Observable
                .interval(1, TimeUnit.SECONDS)
                .take(RegisterPage.COUNT_DOWN + 1)
                .map(count -> RegisterPage.COUNT_DOWN - count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Long>(this, view, false) {
                    @Override
                    public void onNext(Long t) {
                        view.onCountDown(t);
                    }
                });
    }
}
