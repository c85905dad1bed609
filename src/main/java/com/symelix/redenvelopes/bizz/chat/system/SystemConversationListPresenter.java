/*
 * Builds the system-message conversation list off the main thread and hands it to the view.
 * getConversation reads every conversation from the EMClient chat manager. It keeps the non-empty
 * ones whose last message carries a system "type" extension value, sorts them by that message's
 * time with the newest first, and emits the list once on the main thread. refreshFinish follows
 * both success and failure, so the view's refresh indicator is stopped either way.
 */
package com.symelix.redenvelopes.bizz.chat.system;

import android.util.Pair;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SystemConversationListPresenter extends BasePresenterImpl<SystemConversationListPage.View> implements SystemConversationListPage.Presenter {


    SystemConversationListPresenter(SystemConversationListPage.View view) {
        super(view);
    }

    @Override
    public void getConversation() {
        final SystemConversationListPresenter self = this;
        Observable.create((ObservableOnSubscribe<List<EMConversation>>) e -> {
            Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
            final List<Pair<Long, EMConversation>> sortList = new ArrayList<>();

            for (EMConversation conversation : conversations.values()) {
                // Empty conversations are skipped first, before getLastMessage is read from them.
                if (0 == conversation.getAllMessages().size()) continue;
                // The "type" extension is compared as a string, so a stored number 4 or text "4"
                // both match; accepted values are exactly 4 to 10, or anything starting with 100
                // or 101, such as 100, 1001 or 1015, while 11 or 99 are dropped.
                if (conversation.getLastMessage().ext().containsKey("type") // 只提取系统信息
                        && ("4".equals(String.valueOf(conversation.getLastMessage().ext().get("type")))
                        || "5".equals(String.valueOf(conversation.getLastMessage().ext().get("type")))
                        || "6".equals(String.valueOf(conversation.getLastMessage().ext().get("type")))
                        || "7".equals(String.valueOf(conversation.getLastMessage().ext().get("type")))

                        || "8".equals(String.valueOf(conversation.getLastMessage().ext().get("type")))
                        || "9".equals(String.valueOf(conversation.getLastMessage().ext().get("type")))
                        || "10".equals(String.valueOf(conversation.getLastMessage().ext().get("type")))

                        || String.valueOf(conversation.getLastMessage().ext().get("type")).startsWith("100")
                        || String.valueOf(conversation.getLastMessage().ext().get("type")).startsWith("101") )) {

                    // Each kept conversation is paired with its last message's time so sorting
                    // compares a stored key instead of reading the message again.
                    sortList.add(Pair.create(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }

            // A sorting failure is only printed, and the list is still emitted in whatever order
            // it then has rather than failing the load.
            try {
                self.sortConversationByLastChatTime(sortList);
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            // Strips the time keys so the view receives plain conversations in sorted order.
            final List<EMConversation> list = new ArrayList<>();
            for (Pair<Long, EMConversation> pair : sortList) {
                list.add(pair.second);
            }

            e.onNext(list);
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<EMConversation>>(this, view, false) {
                    @Override
                    public void onNext(List<EMConversation> list) {
                        SystemConversationListPresenter.this.view.onConversationGet(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first, then the refresh indicator is stopped so a
                        // failed load does not leave it spinning.
                        super.onError(e);
                        SystemConversationListPresenter.this.view.refreshFinish();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        SystemConversationListPresenter.this.view.refreshFinish();
                    }
                });
    }

    /**
     * Sorts newest first: with times 2000 and 1000 the comparator returns -1 for (2000, 1000), so
     * 2000 comes first; equal times return 0, and since Collections.sort is stable those keep
     * their map order.
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        Collections.sort(conversationList,(con1, con2) -> {
            if (con1.first.equals(con2.first)) {
                return 0;
            } else if (con2.first > con1.first) {
                return 1;
            } else {
                return -1;
            }
        });
    }
}
