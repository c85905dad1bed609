/*
 * Contract between the introduction screen and its presenter: each Presenter request reports back
 * through the matching View callback.
 */
package com.symelix.redenvelopes.bizz.merchant.introduction;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.MerchantInfoResult;

public interface MerchantIntroductionPage {
    interface View extends BaseView {

        void onDataGet(MerchantInfoResult data);

        /**
         * Receives the type value that was passed to follow.
         */
        void onFollowSuccess(int isFollow);

        void onBkimgModifySuccess(String path);

    }

    interface Presenter extends BasePresenter {

        void getData(String merchantGuid);

        void follow(String merchantGuid, int isFollow);

        void editBkimg(String userGuid, String merchantGuid, String path);
    }
}
