/*
 * Pairs a presenter that fetches the income report with a view that receives it through setData.
 */
package com.symelix.redenvelopes.bizz.mission.profit;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.IncomeReportResult;

public interface MyInviteProfitPage {
    interface Presenter extends BasePresenter {

        void getData();
    }

    interface View extends BaseView {

        void setData(IncomeReportResult bean);
    }
}
