/*
 * Builds the chat conversation list off the main thread and loads the chat menu from the system
 * dictionary API. getConversation reads every conversation from the Hyphenate chat client on an io
 * thread and skips empty ones. Conversations whose last message carries certain type codes are
 * left out of the list and only feed a single unread flag; the rest are sorted newest first. The
 * list and the flag go to the view on the main thread. getMenu makes one request and passes its
 * list to the view only when the status is 1.
 */
package com.symelix.redenvelopes.bizz.chat;

import android.util.Pair;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.SystemDictionaryReq;
import com.symelix.redenvelopes.bean.SystemDictionaryResult;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ConversationListPresenter extends BasePresenterImpl<ConversationListPage.View> implements ConversationListPage.Presenter {
    public ConversationListPresenter(ConversationListPage.View view) {
        super(view);
    }

    @Override
    public void getConversation() {
        // The whole scan runs inside Observable.create so it executes on the io scheduler set
        // below; it emits one Result and completes, unless an exception escapes first and reaches
        // onError.
        Observable.create((ObservableEmitter<Result> e) -> {
            // Stays false unless at least one excluded conversation has unread messages, and once
            // true it is never reset.
            boolean hasSystemMessage = false;
            Map<String, EMConversation> map = EMClient.getInstance().chatManager().getAllConversations();
            // Each entry keys a conversation by its last message time, which is the value the sort
            // compares.
            List<Pair<Long, EMConversation>> sortList = new ArrayList<>();
            // System message types are left out of the list; they only set the unread flag
            for (EMConversation conversation : map.values()) {
                // Conversations with no messages are neither listed nor counted toward the flag.
                if (conversation.getAllMessages().size() != 0) {
                    // A last message without a type key is always listed; values are compared
                    // through String.valueOf, so a number 4 and a string "4" both match the first
                    // branch.
                    if (conversation.getLastMessage().ext().containsKey("type")) {
                        if ("4".equals(String.valueOf(conversation.getLastMessage().ext().get("type")))) {
                            if (!hasSystemMessage && conversation.getUnreadMsgCount() != 0) {
                                hasSystemMessage = true;
                            }
                        } else if ("5".equals(String.valueOf(conversation.getLastMessage().ext().get("type")))) {
                            if (!hasSystemMessage && conversation.getUnreadMsgCount() != 0) {
                                hasSystemMessage = true;
                            }
                        } else if ("6".equals(String.valueOf(conversation.getLastMessage().ext().get("type")))) {
                            if (!hasSystemMessage && conversation.getUnreadMsgCount() != 0) {
                                hasSystemMessage = true;
                            }
                        } else if ("7".equals(String.valueOf(conversation.getLastMessage().ext().get("type")))) {
                            if (!hasSystemMessage && conversation.getUnreadMsgCount() != 0) {
                                hasSystemMessage = true;
                            }
                        } else if ("8".equals(String.valueOf(conversation.getLastMessage().ext().get("type")))) {
                            if (!hasSystemMessage && conversation.getUnreadMsgCount() != 0) {
                                hasSystemMessage = true;
                            }
                        } else if ("9".equals(String.valueOf(conversation.getLastMessage().ext().get("type")))) {
                            if (!hasSystemMessage && conversation.getUnreadMsgCount() != 0) {
                                hasSystemMessage = true;
                            }
                        } else if ("10".equals(String.valueOf(conversation.getLastMessage().ext().get("type")))) {
                            if (!hasSystemMessage && conversation.getUnreadMsgCount() != 0) {
                                hasSystemMessage = true;
                            }
                        } else if ((String.valueOf(conversation.getLastMessage().ext().get("type"))).startsWith("100")) {
                            if (!hasSystemMessage && conversation.getUnreadMsgCount() != 0) {
                                hasSystemMessage = true;
                            }
                        } else if ((String.valueOf(conversation.getLastMessage().ext().get("type"))).startsWith("101")) {
                            if (!hasSystemMessage && conversation.getUnreadMsgCount() != 0) {
                                hasSystemMessage = true;
                            }
                        } else sortList.add(new Pair<>(conversation.getLastMessage().getMsgTime(), conversation));
                    } else sortList.add(new Pair<>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
            // A sort failure is only printed, and the list is then emitted in whatever order it
            // has at that point.
            try {
                sortConversationByLastChatTime(sortList);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            List<EMConversation> list = new ArrayList<>();
            for (Pair<Long, EMConversation> sortItem : sortList) {
                list.add(sortItem.second);
            }
            // Result packs the flag and the ordered list together because onNext takes a single
            // value.
            e.onNext(new Result(hasSystemMessage, list));
            e.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Result>(this, view, false) {
                    @Override
                    public void onNext(Result o) {
                        view.onConversationGet(o.list, o.hasSystemMessage);
                    }

                    // refreshFinish is called on both error and completion, so the view's refresh
                    // ends either way.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.refreshFinish();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.refreshFinish();
                    }
                });
    }

    /**
     * Holds one emission: the unread flag and the sorted conversations, whose fields the observer
     * in this class reads directly.
     */
    private class Result {
        private boolean hasSystemMessage;
        private List<EMConversation> list;

        public Result(boolean hasSystemMessage, List<EMConversation> list) {
            this.hasSystemMessage = hasSystemMessage;
            this.list = list;
        }
    }

    @Override
    public void getMenu(String guid) {
        // The dictionary is queried with the given guid and the fixed client tag "chat_android".
        API.Factory.getInstance().getSystemDictionary(new SystemDictionaryReq(guid, "chat_android"))
                .map(new DefaultConvertFunc<SystemDictionaryResult>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SystemDictionaryResult>(this, view, false) {
                    @Override
                    public void onNext(SystemDictionaryResult o) {
                        // Only status 1 counts as success; any other status shows a retry message
                        // and passes no list to the view.
                        if (o.getStatus() == 1) view.onMenuGet(o.getList());
                        else view.showMsg("获取失败，请重试！");
                    }
                });
    }

    /**
     * Sorts in place by descending time, so times 5, 9, 7 become 9, 7, 5. Equal times compare as
     * 0, and because Collections.sort is stable they keep their current relative order.
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        Collections.sort(conversationList, (con1, con2) -> {
            // equals compares the boxed Long values, so equal times give 0 for any magnitude, not
            // only for small cached values.
            if (con1.first.equals(con2.first)) return 0;
            return con2.first > con1.first ? 1 : -1;
        });
    }
}
