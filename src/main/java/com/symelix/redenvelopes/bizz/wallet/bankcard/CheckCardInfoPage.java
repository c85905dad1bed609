/*
 * Contract for the card-number check: the activity asks for card info, and the presenter reports a
 * usable result through onGetSuccess.
 */
package com.symelix.redenvelopes.bizz.wallet.bankcard;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.VerfCardNumbResult;

public interface CheckCardInfoPage {

    interface View extends BaseView {

        void onGetSuccess(VerfCardNumbResult result);

    }

    interface Presenter extends BasePresenter {

        void getCardInfo(String cardNumb);

    }

}
