/*
 * Contract for the participant list screen: the presenter fetches one page for a user and raffle,
 * and the view receives that page's list with its page number and is told when refreshing ends.
 */
package com.symelix.redenvelopes.bizz.luckdraw;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.RaffleRegisterListResult;

import java.util.List;

/**
 * 抽奖参与用户列表页面
 */

public interface LuckDrawParticipantPage {

    /**
     * Rows requested per page.
     */
    int PAGE_SIZE = 20;

    interface View extends BaseView {
        void setData(List<RaffleRegisterListResult.Register> list, int page);
        void onRefreshComplete();
    }

    interface Presenter extends BasePresenter {
        void getData(String currentUserGuid, String raffleGuid, int currentPage, boolean showLoading);
    }
}
