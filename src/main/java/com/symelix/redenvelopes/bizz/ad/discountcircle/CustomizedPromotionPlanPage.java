/*
 * Contract between the promotion plan screen and its presenter: the presenter submits either
 * request type, and the view receives the resulting order guid and budget.
 */
package com.symelix.redenvelopes.bizz.ad.discountcircle;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.AddDiscountADReq;
import com.symelix.redenvelopes.bean.ReleaseActivityReq;

public interface CustomizedPromotionPlanPage {
    interface Presenter extends BasePresenter {
        void submit(AddDiscountADReq req);
        void submit(ReleaseActivityReq req);
    }

    interface View extends BaseView {
        void submitSuccess(String orderGuid, long budget);
    }
}
