/*
 * Contract between the verify-phone screen and its presenter: Presenter methods start the network
 * work, and the View methods carry the results back to the screen.
 */
package com.symelix.redenvelopes.bizz.account;

import android.graphics.Bitmap;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.LoginReq;
import com.symelix.redenvelopes.bean.LoginResult;

public interface VerifyPhonePage {
    interface View extends BaseView {
        /**
         * The presenter passes true when the server status is 1; the activity treats that as an
         * already registered number.
         */
        void onVerifyCompleted(boolean verified);
        void onImgUploadFailed();
        void onImgUploadSuccess(String imgUrl);
        void mustUpdate(String url, String versionDes);
        void onLoginSuccess(LoginResult result);
    }

    interface Presenter extends BasePresenter {
        void verifyPhone(String account);
        void login(LoginReq loginReq);
        void uploadImg(String imgName, Bitmap bitmap);
    }
}
