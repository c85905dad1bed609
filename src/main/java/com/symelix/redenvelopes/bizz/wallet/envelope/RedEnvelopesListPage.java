/*
 * Contract between the red envelope list screen and its presenter. The presenter fetches received
 * or sent records for a user guid and page, and the view gets each result plus a completion call.
 * PAGE_SIZE is the number of rows requested per page.
 */
package com.symelix.redenvelopes.bizz.wallet.envelope;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.ReceivesRedRecordResult;
import com.symelix.redenvelopes.bean.SendRedRecordResult;

public interface RedEnvelopesListPage {

    interface Presenter extends BasePresenter {

        void getReceives(String guid, int page, boolean visible);

        void getSends(String guid, int page, boolean visible);


    }

    interface View extends BaseView {

        void onGetReceives(ReceivesRedRecordResult result);

        void onGetSends(SendRedRecordResult result);

        void onRefreshComplete();


    }

    int PAGE_SIZE = 20;




}
