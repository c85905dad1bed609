package com.symelix.redenvelopes.bizz.chat;

import com.hyphenate.chat.EMConversation;
import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.SystemDictionaryItem;

import java.util.List;

/**
 * The messages tab: chat conversations (system ones only as an unread flag) and the menu of
 * entries above them.
 */
public interface ConversationListPage {
    interface View extends BaseView {
        /**
         * @param list             chat conversations, newest first, without the system ones
         * @param hasSystemMessage whether a system conversation has unread messages
         */
        void onConversationGet(List<EMConversation> list, boolean hasSystemMessage);

        void onMenuGet(List<SystemDictionaryItem> list);

        void refreshFinish();
    }

    interface Presenter extends BasePresenter {
        void getConversation();

        void getMenu(String guid);
    }
}
