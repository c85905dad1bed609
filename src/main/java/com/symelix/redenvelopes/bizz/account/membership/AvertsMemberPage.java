/*
 * Pairs the two sides of the plan purchase screen: the presenter loads the plan list and creates
 * orders, and the view receives the loaded result and the new order's id.
 */
package com.symelix.redenvelopes.bizz.account.membership;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.ViewOpenAdvtsResult;

public interface AvertsMemberPage {
    interface Presenter extends BasePresenter {
        void getData(String guid);
        void creatOrder(String userGuid, String typeGuid);
    }

    interface View extends BaseView {
        void setData(ViewOpenAdvtsResult result);
        void onOrderCreate(String s);
    }
}
