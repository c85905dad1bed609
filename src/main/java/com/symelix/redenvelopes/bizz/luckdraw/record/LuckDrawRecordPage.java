/*
 * Sets out the contract between the raffle record screen and its presenter. The presenter loads
 * pages, claims prizes and registers entries; the view receives the results and a signal that
 * refreshing has stopped. PAGE_SIZE fixes how many records each list request asks for.
 */
package com.symelix.redenvelopes.bizz.luckdraw.record;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.RaffleRecordListResult;

import java.util.List;

public interface LuckDrawRecordPage {
    int PAGE_SIZE = 20;
    interface View extends BaseView {
        /**
         * Receives the page number exactly as it was requested, together with the red bean
         * quantity reported in the same response.
         */
        void setList(List<RaffleRecordListResult.Record> list, int currentPage, int redBeanQuant);

        void onReceiveSuccess(RaffleRecordListResult.Record bean);

        void onRegisterSuccess(RaffleRecordListResult.Record bean, int buyQuant);

        void onRefreshComplete();
    }

    interface Presenter extends BasePresenter {
        void getList(String userId, int userType, int currentPage, boolean showLoading);

        void receiveDraw(String userId, RaffleRecordListResult.Record bean, String receiveInfo);

        void register(String userId,  RaffleRecordListResult.Record bean, int buyQuant);
    }
}
