/*
 * Carries out the network side of pay-password recovery for FindBackPayPwdPage.View. Each request
 * goes through API.Factory's shared instance and is unwrapped by DefaultConvertFunc. The call runs
 * on the io scheduler and its result is handled on the main thread, where status codes become view
 * callbacks or messages. A successful SMS send starts countDown, and a rejected image captcha
 * triggers a fresh getImgVerificationCode, so these methods call each other.
 */
package com.symelix.redenvelopes.bizz.settings.pay;

import android.text.TextUtils;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.BaseSingleObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.DefaultResult;
import com.symelix.redenvelopes.bean.FindBackPayPwdReq;
import com.symelix.redenvelopes.bean.SendVerificationCodeReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class FindBackPayPwdPresenter extends BasePresenterImpl<FindBackPayPwdPage.View> implements
        FindBackPayPwdPage.Presenter{
    FindBackPayPwdPresenter(FindBackPayPwdPage.View view) {
        super(view);
    }

    @Override
    public void getImgVerificationCode(String phone) {
        API.Factory.getInstance()
                .getImgVerificationCode(new SendVerificationCodeReq(phone,7))
                .map(new DefaultConvertFunc<>())

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<Map<String,String>>(this,view,false) {

                    @Override
                    public void whenSuccessful(Map<String,String> map) {

                        // A missing key or an empty value counts as failure and is shown as a
                        // message instead of reaching the view.
                        if(map.containsKey("code")&&!TextUtils.isEmpty(map.get("code"))){
                            view.setImgVerifyCode(map.get("code"));
                            return;
                        }
                        view.showMsg("获取图形验证码失败");
                    }
                });
    }

    @Override
    public void sendMsg(String phone, String picCode) {
        API.Factory.getInstance()
                .sendVerificationCode(new SendVerificationCodeReq(phone,7,picCode))
                .map(new DefaultConvertFunc<>())

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this,view) {
                    @Override
                    public void onNext(DefaultResult result) {
                        switch (result.getStatus()){
                            // Status 1: tell the user, let the view disable the button, then start
                            // the countdown that re-enables it.
                            case 1:
                                view.showMsg("发送验证码成功");
                                view.onSmsSend();
                                countDown();
                                break;
                            case 3:
                                view.showMsg("当天发送验证码超过3次");
                                break;
                            // Status 4 reports the image captcha as rejected, so a new one is
                            // fetched right away for the same phone.
                            case 4:
                                view.showMsg("图片验证码校验失败!");
                                getImgVerificationCode(phone);
                                break;
                            default:
                                view.showMsg("发送验证码失败");
                                break;
                        }
                    }
                });
    }

    @Override
    public void countDown() {

        // interval emits 0, 1, 2 and so on one second apart; take(61) stops after 61 items and
        // 60-v maps them to 60 down to 0, so the view sees 60 after one second and 0 after 61
        // seconds.
        Observable.interval(1, TimeUnit.SECONDS)
                .take(61)
                .map(v->60-v)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//在主线程中回调
                .subscribe(new BaseObserver<Long>(this,view,false) {
                    @Override
                    public void onNext(Long s) {
                        view.onCountDown(s);
                    }


                });

    }

    @Override
    public void retivPayPswd(String guid, String number, String phone, String picCode, String smsCode) {
        API.Factory.getInstance()
                .findBackPayPwd(new FindBackPayPwdReq(guid,number,phone,picCode,smsCode))
                .map(new DefaultConvertFunc<>())

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this,view) {
                    @Override
                    public void onNext(DefaultResult result) {
                        switch (result.getStatus()){
                            case 1:
                                view.onCheckSuccess();
                                break;
                            case 2:
                                view.showMsg("图形验证码错误");
                                break;
                            case 3:
                                view.showMsg("手机验证码错误");
                                break;
                            default:
                                view.showMsg("找回失败，请重试");
                                break;
                        }
                    }
                });
    }
}
