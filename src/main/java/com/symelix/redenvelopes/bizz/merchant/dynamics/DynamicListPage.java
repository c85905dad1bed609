/*
 * Contract between the merchant feed fragment and its presenter. The presenter fetches pages of
 * merchant dynamics and checks red envelope claims. The view receives each page with its page
 * number, a signal that a list request finished, and a claimable envelope to show.
 */
package com.symelix.redenvelopes.bizz.merchant.dynamics;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.MerchantDynamic;
import com.symelix.redenvelopes.bean.RedEnveInfoResult;

import java.util.List;

public interface DynamicListPage {
    /**
     * Number of items requested per page by DynamicListPresenter.getList.
     */
    int PAGE_SIZE = 20;

    interface Presenter extends BasePresenter {
        void getList(String guid, int page, boolean showLoading);

        void getRedEnve(String userId
                , String merchantId
                , double longititude
                , double latitude
                , String cityCode
                , String avatrPath
                , String nickname
                , int corner);
    }

    interface View extends BaseView {
        void onListGet(List<MerchantDynamic> list, int page);

        void onRefreshComplete();

        void showRedEnve(RedEnveInfoResult redEnveInfoResult);
    }
}
