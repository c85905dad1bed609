/*
 * Pairs the invite screen with its presenter: the presenter submits a phone number to invite, and
 * the view hears of success.
 */
package com.symelix.redenvelopes.bizz.mission.invitereg;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;

public interface InviteFriendToRegPage {
    interface View extends BaseView {
        void onInviteSuccess();
    }

    interface Presenter extends BasePresenter {
        void inviteRegst(String guid, String phone);
    }
}
