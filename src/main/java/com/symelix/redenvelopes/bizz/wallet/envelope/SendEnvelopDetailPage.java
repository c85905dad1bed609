/*
 * Contract for the red envelope detail screen. The presenter fetches a page of records for a user
 * guid and an envelope guid, and the view gets each result and a completion call.
 */
package com.symelix.redenvelopes.bizz.wallet.envelope;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.RedRecResult;

public interface SendEnvelopDetailPage {


    interface Presenter extends BasePresenter {

        void getDetail(String guid, String redlpGuid, int page, boolean visible);

    }

    interface View extends BaseView {

        void onDetailGet(RedRecResult result);

        void onRefreshComplete();



    }

    int PAGE_SIZE = 20;


}
