package com.symelix.redenvelopes.bizz.account;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;

public interface UpdatePWDPage {
	//倒计时总时长
	int COUNT_DOWN = 60;

	interface View extends BaseView {
		/**
		 * 显示图形验证码
		 * @param code 图形验证码的Base64字符串
		 */
		void setImgVerifyCode(String code);

		/**
		 * 重置密码成功
		 */
		void onResetSuccess();

		/**
		 * 更新发送验证码按钮的剩余时间
		 *
		 * @param remain 发送验证码按钮的剩余时间
		 */
		void onCountDown(long remain);

		/**
		 * 短信已发送
		 */
		void onSmsSend();
	}

	interface Presenter extends BasePresenter {
		/**
		 * 获取图形验证码
		 *
		 * @param account 手机号
		 */
		void getImgVerificationCode(String account);

		/**
		 * 发送验证码
		 *
		 * @param account 手机号
		 * @param imgVerificationCode 图形验证码
		 */
		void getVerificationCode(String account, String imgVerificationCode);

		/**
		 * 重置密码
		 *
		 * @param account 手机号
		 * @param verifyCode 验证码
		 * @param md5Pwd 新密码
		 */
		void setPWD(String account, String verifyCode, String md5Pwd);

		/**
		 * 倒计时
		 */
		void countDown();
	}
}
