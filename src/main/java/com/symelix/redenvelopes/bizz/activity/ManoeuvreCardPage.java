/*
 * Declares the contract for an activity detail screen: the presenter loads details and follows
 * users or merchants, answering through view callbacks.
 */
package com.symelix.redenvelopes.bizz.activity;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.ActivityDetailResult;

public interface ManoeuvreCardPage {
    interface View extends BaseView {
        void onDetailGet(ActivityDetailResult resp);
        /**
         * Receives the type given to follow or followMerchant.
         */
        void followSuccess(int type);
    }

    interface Presenter extends BasePresenter {
        void getDetail(String userGuid, String guid);
        void follow(String userGuid, String guid, int type);
        void followMerchant(String merchantGuid, int type);
    }
}
