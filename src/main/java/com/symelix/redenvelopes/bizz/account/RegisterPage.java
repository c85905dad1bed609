/*
 * Contract between the registration screen and its presenter. The Presenter runs the captcha, SMS
 * and registration requests and the countdown, and it reports back through the View callbacks.
 */
package com.symelix.redenvelopes.bizz.account;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.LoginResult;
import com.symelix.redenvelopes.bean.RegisterReq;

public interface RegisterPage {

    /**
     * Length of the SMS resend countdown in seconds; countDown emits values from COUNT_DOWN down
     * to 0.
     */
    int COUNT_DOWN = 60;

    interface Presenter extends BasePresenter {
        void getImgVerificationCode(String mobileNumb);

        void getVerificationCode(String mobileNumb, String imgCode);

        void register(RegisterReq params);

        void countDown();
    }

    interface View extends BaseView {
        void setImgVerifyCode(String imgBase64);

        void onRegisterCompleted(LoginResult userInfo, String account, String password);

        void onCountDown(long t);

        void onSmsSend();
    }
}
