/*
 * Contract between the discount-circle list screen and its presenter. The view receives each
 * loaded page together with its number and a signal when a request ends. The presenter loads pages
 * and runs a countdown.
 */
package com.symelix.redenvelopes.bizz.ad.discountcircle;

import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.DiscountCircleListResult;
import com.symelix.redenvelopes.bizz.redbean.IRedBeanPresenter;

public interface DiscountCircleListPage {
    /**
     * Number of items requested per page; the presenter puts it into every list request.
     */
    int PAGE_SIZE = 20;

    interface View extends BaseView {
        void setList(DiscountCircleListResult list, int page);

        void onRefreshComplete();
    }

    interface Presenter extends IRedBeanPresenter {
        void getList(String userGuid, int page, boolean isLoding);

        void countDown(String guid, int type);
    }
}
