/*
 * Pairs the splash presenter, which starts the login request, with the view callbacks that report
 * each login outcome back to the activity.
 */
package com.symelix.redenvelopes.bizz.splash;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.LoginReq;
import com.symelix.redenvelopes.bean.LoginResult;

public interface SplashPage {
    interface Presenter extends BasePresenter {
        void login(LoginReq req);
    }

    interface View extends BaseView {

        void onLoginSuccess(LoginResult result);

        void onLoginFail();

        void onLoginError();

        void mustUpdate(String androidUrl, String versionDes);
    }
}
