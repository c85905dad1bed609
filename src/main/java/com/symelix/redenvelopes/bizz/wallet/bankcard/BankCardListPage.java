/*
 * Contract between the bank card list screen and its presenter: the view asks for a page of cards
 * and receives results plus a completion signal.
 */
package com.symelix.redenvelopes.bizz.wallet.bankcard;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.ViewBankCardResult;

public interface BankCardListPage {

    interface Presenter extends BasePresenter {
        void getBankCards(final String guid, int page, final boolean showDialog);
    }

    interface View extends BaseView {
        void onGetBankCards(final ViewBankCardResult result);
        void onRefreshComplete();
    }

    /**
     * Number of cards requested per page.
     */
    int PAGE_SIZE = 20;

}
