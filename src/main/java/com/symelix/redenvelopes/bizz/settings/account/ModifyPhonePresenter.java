/*
 * Drives the phone-number change screen by calling the backend and turning each numeric status
 * into a view callback or a toast-style message. Every request follows the same path: build a
 * request bean, run it on the IO scheduler, convert it with DefaultConvertFunc, then handle the
 * result on the main thread. sendMsg links to the other calls. On success it starts countDown for
 * the same type, which the interface documents as 4 for the old phone and 5 for the new one. On a
 * wrong picture code it fetches a fresh one through getPicCode. The view is expected to call
 * checkSMSCode on the old number before modifyPhone.
 */
package com.symelix.redenvelopes.bizz.settings.account;

import android.text.TextUtils;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.BaseSingleObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.CheckSMSCodeReq;
import com.symelix.redenvelopes.bean.DefaultResult;
import com.symelix.redenvelopes.bean.ModifyPhoneReq;
import com.symelix.redenvelopes.bean.SendVerificationCodeReq;
import com.symelix.redenvelopes.bean.UserGuidReq;
import com.symelix.redenvelopes.bean.ViewPhoneResult;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import static com.symelix.redenvelopes.bizz.settings.account.ModifyPhonePage.COUNT_DOWN;

public class ModifyPhonePresenter extends BasePresenterImpl<ModifyPhonePage.View> implements ModifyPhonePage.Presenter {
    /**
     * The constructor is package-private, so only code in this package, such as the activity,
     * creates the presenter.
     */
    ModifyPhonePresenter(ModifyPhonePage.View view) {
        super(view);
    }

    /**
     * 获取当前手机号
     */
    @Override
    public void getInfo(String userNum) {
        API.Factory.getInstance()
                .viewPhone(new UserGuidReq(userNum))
                .map(new DefaultConvertFunc<ViewPhoneResult>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ViewPhoneResult>(this, view) {
                    @Override
                    public void onNext(ViewPhoneResult result) {
                        // Only status 1 counts as success; it passes both the current number and
                        // the picture code returned with it to the view.
                        if (result.getStatus() == 1) {
                            view.onGetInfo(result.getMobileNumb(), result.getGraphVeriCode());
                        } else {
                            view.showMsg("获取信息失败，请重试");
                        }
                    }
                });
    }

    @Override
    public void sendMsg(final String userNum, final int type, String picCode) {
        API.Factory.getInstance()
                .sendVerificationCode(new SendVerificationCodeReq(userNum, type, picCode))
                .map(new DefaultConvertFunc<DefaultResult>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this, view) {
                    @Override
                    public void onNext(DefaultResult result) {
                        // Status 1 means the SMS went out. Status 3 is the daily limit message,
                        // and status 4 is a rejected picture code. Any other value gets a generic
                        // failure message.
                        switch (result.getStatus()) {
                            case 1:
                                view.showMsg("发送验证码成功");
                                view.onSmsSend(type);
                                // The resend timer starts only after the server confirms sending,
                                // so a failed send leaves the button usable.
                                countDown(type);
                                break;
                            case 3:
                                view.showMsg("当天发送验证码超过3次");
                                break;
                            case 4:
                                view.showMsg("图片验证码校验失败!");
                                // Status 4 fetches a new picture code of the same type, so the
                                // user retries against a fresh image.
                                getPicCode(userNum, type);
                                break;
                            default:
                                view.showMsg("发送验证码失败");
                                break;
                        }
                    }
                });
    }

    @Override
    public void modifyPhone(String userNum, final String phone, String smsCode, String picCode) {
        API.Factory.getInstance()
                .modifyPhone(new ModifyPhoneReq(userNum, 2, phone, smsCode, picCode))
                .map(new DefaultConvertFunc<DefaultResult>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this, view) {
                    @Override
                    public void onNext(DefaultResult result) {
                        switch (result.getStatus()) {
                            case 1:
                                // Only status 1 reports success, handing back the new number sent
                                // in the request. Statuses 2 to 4 name which input was rejected.
                                view.onComplete(phone);
                                break;
                            case 2:
                                view.showMsg("新手机号不能与原手机号一致");
                                break;
                            case 3:
                                view.showMsg("图形验证码错误");
                                break;
                            case 4:
                                view.showMsg("手机验证码错误");
                                break;
                            default:
                                view.showMsg("失败");
                                break;
                        }
                    }
                });
    }

    /**
     * 倒计时 60秒
     *
     * @param type 4：原手机；5：新手机
     */
    @Override
    public void countDown(final int type) {
        // interval emits 0, 1, 2 … one second apart, starting after the first second. take(61)
        // keeps 0 to 60, and the map turns them into 60, 59 … 0. The view therefore sees 60 after
        // 1 s and 0 after 61 s.
        Observable.interval(1, TimeUnit.SECONDS)
                .take(COUNT_DOWN + 1)
                .map(aLong -> (long) COUNT_DOWN - aLong/*倒计时*/)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Long>(this, view, false) {

                    @Override
                    public void onNext(Long aLong) {
                        // Ticks are routed by type: 4 updates the original-number timer and 5 the
                        // new-number timer; any other type runs the timer with no visible updates.
                        if (type == 4) {
                            view.onCountDown(aLong);
                        } else if (type == 5) {
                            view.onCountDownADD(aLong);
                        }
                    }
                });
    }

    @Override
    public void checkSMSCode(String userNum, String code) {
        API.Factory.getInstance()
                .checkSMSCode(new CheckSMSCodeReq(userNum, code, 4))
                .map(new DefaultConvertFunc<DefaultResult>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this, view) {

                    @Override
                    public void onNext(DefaultResult defaultResult) {
                        switch (defaultResult.getStatus()){
                            case 1:
                                // Status 1 lets the view move on, for example to the new-number
                                // step; status 3 means the code has expired.
                                view.onValid();
                                break;
                            case 3:
                                view.showMsg("验证码已超时");
                                break;
                            default:
                                view.showMsg("发送验证码失败");
                                break;
                        }
                    }
                });
    }

    /**
     * 从后台获取图形验证码
     *
     * @param userNum 帐号
     * @param type    验证码类型
     */
    @Override
    public void getPicCode(String userNum, int type) {
        API.Factory.getInstance()
                .getImgVerificationCode(new SendVerificationCodeReq(userNum, type))
                .map(new DefaultConvertFunc<Map<String, String>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<Map<String, String>>(this, view, false) {
                    @Override
                    public void whenSuccessful(Map<String, String> map) {
                        // TextUtils.isEmpty treats both null and "" as empty, so a missing key, a
                        // null value and an empty string all produce the failure message.
                        if (map.containsKey("code") && !TextUtils.isEmpty(map.get("code"))) {
                            view.onPicCodeGet(map.get("code"), type);
                        } else {
                            view.showMsg("获取图形验证码失败");
                        }
                    }
                });
    }
}
