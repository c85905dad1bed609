/*
 * Performs the network calls behind the reset-password screen and reports each result through the
 * View. It fetches a Base64 image captcha, requests an SMS code, submits the new password and
 * times the resend button. Each request runs on the io scheduler and delivers its result on the
 * main thread. The calls chain inside the callbacks: a successful SMS request starts countDown,
 * and a rejected image code triggers a fresh captcha fetch.
 */
package com.symelix.redenvelopes.bizz.account;

import android.text.TextUtils;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.BaseSingleObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.DefaultResult;
import com.symelix.redenvelopes.bean.SendVerificationCodeReq;
import com.symelix.redenvelopes.bean.UpdatePWDReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class UpdatePWDPresenter extends BasePresenterImpl<UpdatePWDPage.View> implements UpdatePWDPage.Presenter {

	UpdatePWDPresenter(UpdatePWDPage.View view) {
		super(view);
	}

	/**
	 * 获取图形验证码
	 *
	 * @param account 手机号
	 */
	@Override
	public void getImgVerificationCode(String account) {
		API.Factory.getInstance()
				.getImgVerificationCode(new SendVerificationCodeReq(account, 3))
				.map(new DefaultConvertFunc<>())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseSingleObserver<Map<String, String>>(this, view, false) {
					@Override
					public void whenSuccessful(Map<String, String> map) {
						// Both a present key and a non-empty value are required. A missing or
						// empty code shows a failure message instead of handing an empty string to
						// the view's Base64 decoding.
						if (map.containsKey("code") && !TextUtils.isEmpty(map.get("code"))) {
							view.setImgVerifyCode(map.get("code"));
						} else {
							view.showMsg("获取图形验证码失败");
						}
					}
				});
	}

	/**
	 * 发送验证码
	 *
	 * @param account 手机号
	 * @param imgVerificationCode 图形验证码
	 */
	@Override
	public void getVerificationCode(String account, String imgVerificationCode) {
		API.Factory.getInstance()
				.sendVerificationCode(new SendVerificationCodeReq(account, 3, imgVerificationCode))
				.map(new DefaultConvertFunc<>())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<DefaultResult>(this, view) {
					@Override
					public void onNext(DefaultResult result) {
						// Status 1 locks the button and starts the 60-second countdown. Status 4
						// means the image code was rejected, so a new captcha is fetched for the
						// user to retry. Any status not listed here falls through to a generic
						// failure message.
						switch (result.getStatus()) {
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
								getImgVerificationCode(account);
								break;
							default:
								view.showMsg("发送验证码失败");
						}
					}
				});
	}

	/**
	 * 重置密码
	 *
	 * @param account 手机号
	 * @param verifyCode 验证码
	 * @param md5Pwd 新密码
	 */
	@Override
	public void setPWD(String account, String verifyCode, String md5Pwd) {
		API.Factory.getInstance()
				.updatePWD(new UpdatePWDReq(account, verifyCode, md5Pwd))
				.map(new DefaultConvertFunc<>())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<DefaultResult>(this, view) {
					@Override
					public void onNext(DefaultResult defaultResult) {
						// Only status 1 closes the screen; every other status is reported to the
						// user as a wrong verification code.
						if (1 == defaultResult.getStatus()) {
							view.onResetSuccess();
						} else {
							view.showMsg("验证码错误");
						}
					}
				});
	}

	/**
	 * 倒计时
	 */
	@Override
	public void countDown() {
		// interval emits 0, 1, 2 and so on, one per second, with the first arriving after one
		// second. take(61) stops after 61 items, and the map turns them into 60, 59 … 0. The final
		// 0 therefore re-enables the button about 61 seconds after the SMS was sent.
		Observable
				.interval(1, TimeUnit.SECONDS)
				.take(UpdatePWDPage.COUNT_DOWN + 1)
				.map(aLong -> UpdatePWDPage.COUNT_DOWN - aLong)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<Long>(this, view, false) {
					@Override
					public void onNext(Long aLong) {
						view.onCountDown(aLong);
					}
				});
	}
}
