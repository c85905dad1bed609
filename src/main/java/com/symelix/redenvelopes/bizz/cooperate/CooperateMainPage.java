/*
 * Pairs the enterprise services screen with its presenter: the presenter runs two server checks,
 * and the view receives their status codes to pick a screen.
 */
package com.symelix.redenvelopes.bizz.cooperate;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;

public interface CooperateMainPage {
    interface View extends BaseView {
        void setUpBizzStatus(int status);

        void routeToBecomeOrManage(int status, int release, int myCity);

    }


    interface Presenter extends BasePresenter {
        void checkUpBizzStatus();

        void checkCooperatorInfo(String guid, int versionCode);
    }
}
