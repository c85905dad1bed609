package com.symelix.redenvelopes.bizz.merchant;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.MerchantDetailResult;

/**
 * The merchant card paged on the home map: the merchant's details and following it.
 */
public interface MerchantHomePage {
    interface View extends BaseView {
        void onDataGet(MerchantDetailResult result);

        /**
         * @param type 1 followed, 2 unfollowed
         */
        void onFollowSuccess(int type);
    }

    interface Presenter extends BasePresenter {
        void getData(String merchantGuid);

        void follow(String businessId, int type);
    }
}
