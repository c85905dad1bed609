/*
 * Contract between the user-center screen and its presenter: each presenter request takes a user
 * id, and the presenter reports its results back through the View callbacks.
 */
package com.symelix.redenvelopes.bizz.usercenter;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.ViewMineResult;

public interface UserCenterPage {
    interface View extends BaseView{

        void onGetUserInfo(ViewMineResult result);
        void onSignIn();
        void onShoppingUrlGet(String url);


    }

    interface Presenter extends BasePresenter{
        void getMineInfo(String userId);
        void signIn(String userId);
        void getShoppingUrl(String userId);
    }
}
