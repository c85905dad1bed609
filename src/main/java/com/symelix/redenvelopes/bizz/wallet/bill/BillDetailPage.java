/*
 * Contract between the bill detail screen and its presenter. The presenter fetches a bill by user
 * id and bill id and hands it back through setData.
 */
package com.symelix.redenvelopes.bizz.wallet.bill;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.BillResult;

public interface BillDetailPage {
    interface View extends BaseView {
        void setData(BillResult data);
    }

    interface Presenter extends BasePresenter {
        void getData(String userGuid, String billGuid);
    }
}
