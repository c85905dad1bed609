/*
 * Contract between the balance screen and its presenter: the presenter loads data for a user id
 * and hands the view one quantity through setQuant.
 */
package com.symelix.redenvelopes.bizz.wallet.redbean;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;

public interface RedBeanBudgetPage {

    /**
     * Number of records asked for in one request; the presenter asks for page 1 of this size.
     */
    int PAGE_SIZE = 20;

    interface View extends BaseView {
        void setQuant(int quant);
    }

    interface Presenter extends BasePresenter {
        void getData(String userId);
    }

}
