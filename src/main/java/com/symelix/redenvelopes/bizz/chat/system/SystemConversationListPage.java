/*
 * Contract between the system conversation screen and its presenter: getConversation starts a
 * load, the view receives the list through onConversationGet, and refreshFinish tells it that
 * loading has ended, whether it succeeded or failed.
 */
package com.symelix.redenvelopes.bizz.chat.system;

import com.hyphenate.chat.EMConversation;
import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;

import java.util.List;

public interface SystemConversationListPage {
    interface View extends BaseView {
        void onConversationGet(List<EMConversation> list);
        void refreshFinish();
    }

    interface Presenter extends BasePresenter {
        void getConversation();
    }
}
