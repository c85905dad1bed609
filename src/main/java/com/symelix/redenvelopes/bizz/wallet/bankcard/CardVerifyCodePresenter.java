/*
 * Runs the bank-card screen's three server requests and its countdown, each as an RxJava chain
 * subscribed on the io scheduler and observed on the main thread. Image-code replies go to
 * setImgVerifyCode. A sent SMS starts the countdown that feeds onCountDown, and the add-card
 * status picks onSuccess or onFailed. Status 4 on an SMS request chains back into a new image-code
 * request.
 */
package com.symelix.redenvelopes.bizz.wallet.bankcard;

import android.text.TextUtils;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.BaseSingleObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.AddCardReq;
import com.symelix.redenvelopes.bean.DefaultResult;
import com.symelix.redenvelopes.bean.SendVerificationCodeReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CardVerifyCodePresenter extends BasePresenterImpl<CardVerifyCodePage.View>
        implements CardVerifyCodePage.Presenter {

    CardVerifyCodePresenter(CardVerifyCodePage.View view) {
        super(view);
    }

    /**
     * 获取图片验证码
     */
    @Override
    public void getImgVerificationCode(String mobileNumb) {
        API.Factory.getInstance().getImgVerificationCode(new SendVerificationCodeReq(mobileNumb, 6))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<Map<String, String>>(this, view, false) {
                    @Override
                    public void whenSuccessful(Map<String, String> t) {
                        // The reply is a string map. Only a non-empty "code" entry counts as an
                        // image; anything else shows a failure message.
                        if (t.containsKey("code") && !TextUtils.isEmpty(t.get("code"))) {
                            view.setImgVerifyCode(t.get("code"));
                        } else {
                            view.showMsg("获取图形验证码失败");
                        }
                    }
                });
    }

    /**
     * 获取验证码
     */
    @Override
    public void getVerificationCode(String phoneNumber, String imgCode) {
        // The image code the user typed travels with the phone number, and the server's status
        // picks the branch below.
        API.Factory.getInstance().sendVerificationCode(new SendVerificationCodeReq(phoneNumber, 6, imgCode))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this, view) {
                    @Override
                    public void onNext(DefaultResult result) {
                        switch (result.getStatus()) {
                            // On status 1, the view first shows the message, then disables its
                            // button, and then the countdown begins.
                            case 1:
                                view.showMsg("发送验证码成功");
                                view.onSmsSend();
                                countDown();
                                break;
                            // Status 3 shows the daily-limit message, and no new image is fetched.
                            case 3:
                                view.showMsg("当天发送验证码超过3次");
                                break;
                            // The typed image code was rejected, so a new image replaces the old
                            // one for the user to read again.
                            case 4:
                                view.showMsg("图片验证码校验失败!");
                                getImgVerificationCode(phoneNumber);
                                break;
                            // Any other status only shows a generic failure message and leaves the
                            // button enabled.
                            default:
                                view.showMsg("发送验证码失败");
                                break;
                        }
                    }
                });
    }

    /**
     * 验证码60秒倒计时
     */
    @Override
    public void countDown() {
        // interval emits 0, 1, 2 and so on, one second apart, starting after the first second.
        // take(61) stops after the value 60, and the map turns n into 60 - n. The view therefore
        // sees 60, 59 and so on down to 0, and 0 arrives about 61 seconds after the call.
        Observable.interval(1, TimeUnit.SECONDS)
                .take(CardVerifyCodePage.COUNT_DOWN + 1)
                .map(aLong -> CardVerifyCodePage.COUNT_DOWN - aLong)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Long>(this, view, false) {
                    @Override
                    public void onNext(Long time) {
                        view.onCountDown(time);
                    }
                });
    }

    /**
     * 添加银行卡
     *
     * @param guid
     * @param cardNumb
     * @param realName
     * @param idcarNumb
     * @param reservedMobile
     * @param smscode
     */
    @Override
    public void addCard(String guid,
                        String cardNumb,
                        String realName,
                        String idcarNumb,
                        String reservedMobile,
                        String smscode) {
        // Status 1 goes to onSuccess; every other status value goes to onFailed.
        API.Factory.getInstance().addtoBkcd(new AddCardReq(guid, cardNumb, realName, idcarNumb, reservedMobile, smscode, 1))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this, view) {
                    @Override
                    public void onNext(DefaultResult res) {
                        if (res.getStatus() == 1) {
                            view.onSuccess();
                        } else {
                            view.onFailed();
                        }
                    }
                });
    }

}
