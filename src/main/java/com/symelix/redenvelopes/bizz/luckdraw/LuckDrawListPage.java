/*
 * Contract between the raffle list screen and its presenter. The view receives the list with the
 * user's balance, the end of each load and a successful registration. The presenter loads the list
 * and registers a purchase.
 */
package com.symelix.redenvelopes.bizz.luckdraw;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.RaffleListResult;

import java.util.List;

/**
 * 抽奖
 */

public interface LuckDrawListPage {

    interface View extends BaseView {

        void setList(List<RaffleListResult.Raffle> list, int redBeanBalance);

        void onRefreshComplete();

        void onRegisterSuccess(RaffleListResult.Raffle bean, int buyQuant);

    }

    interface Presenter extends BasePresenter {

        /**
         * showLoading chooses whether the first load shows a loading indicator.
         */
        void getList(String guid, boolean showLoading);

        void register(String guid, RaffleListResult.Raffle bean, int buyQuant);
    }

}
