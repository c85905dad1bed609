/*
 * Declares the contract between the bank-card SMS screen and its presenter: the View callbacks the
 * presenter drives on the main thread, and the requests the activity makes.
 */
package com.symelix.redenvelopes.bizz.wallet.bankcard;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;

public interface CardVerifyCodePage {

    /**
     * Countdown length in seconds. The presenter emits values from COUNT_DOWN down to 0, which is
     * 61 ticks in all.
     */
    int COUNT_DOWN = 60;

    interface View extends BaseView {

        /**
         * 设置图片验证码
         * @param data
         */
        void setImgVerifyCode(String data);

        /**
         * 倒计时回调
         * @param time
         */
        void onCountDown(long time);

        /**
         * 成功的回调
         */
        void onSuccess();

        /**
         * 失败的回调
         */
        void onFailed();

        /**
         * 验证码发送成功
         */
        void onSmsSend();

    }

    interface Presenter extends BasePresenter {

        /**
         * Each request reports back through View callbacks, not through a return value.
         */
        void getImgVerificationCode(String mobileNumb);

        void getVerificationCode(String phoneNumber, String imgCode);

        void countDown();

        void addCard(String guid,
                     String cardNumb,
                     String realName,
                     String idcarNumb,
                     String reservedMobile,
                     String smscode);

    }

}
