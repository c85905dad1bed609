/*
 * Contract between the cooperator application screen and its presenter: the presenter takes the
 * seven form values, and the screen hears back through a single success flag.
 */
package com.symelix.redenvelopes.bizz.cooperate.cooperator;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;

public interface BecomeCooperatorPage {

    interface View extends BaseView {
        void onResult(boolean success);
    }

    interface Presenter extends BasePresenter {
        void commit(String userGuid, String resources, String industryInvolved, String name, String contactWay, String wx, String email);
    }

}
