/*
 * Groups the view and presenter contracts of the pay-password recovery screen: the presenter does
 * the captcha, SMS, countdown and recovery requests and reports back through the view callbacks.
 */
package com.symelix.redenvelopes.bizz.settings.pay;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;

class FindBackPayPwdPage {
    interface View extends BaseView{
        void setImgVerifyCode(String base64);
        void onCheckSuccess();
        void onCountDown(long t);
        void onSmsSend();
    }

    interface Presenter extends BasePresenter{
        void getImgVerificationCode(String phone);
        void sendMsg(String phone,String picCode);
        void countDown();
        void retivPayPswd(String guid,String number,String phone,String picCode,String smsCode);
    }
}
