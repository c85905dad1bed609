// Stand-in for Hyphenate chat SDK: EMChatManager. The IM server can't be had; conversations live in
// memory in this process, one set per user, so users signed in one after another can talk: a sent
// message lands in the sender's and the receiver's conversation, unread for the receiver, and the
// message listeners hear of it when the receiver is the signed-in user.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Conversation store of the signed-in user.
 */
public class EMChatManager {

    // user -> (other user -> conversation)
    private final Map<String, Map<String, EMConversation>> store = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    EMChatManager() {
    }

    /**
     * Loads the stored conversations; they are kept in memory, so there is nothing to load.
     */
    public void loadAllConversations() {
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new HashMap<>(of(EMClient.getInstance().getCurrentUser()));
    }

    /**
     * The signed-in user's conversation with {@code username}, made when {@code create}.
     */
    public synchronized EMConversation getConversation(String username, boolean create) {
        Map<String, EMConversation> mine = of(EMClient.getInstance().getCurrentUser());
        EMConversation c = mine.get(username);
        if (c == null && create) {
            c = new EMConversation(username);
            mine.put(username, c);
        }
        return c;
    }

    /**
     * Delivers the message to both parties; the receiver's listeners hear of it.
     */
    public void sendMessage(EMMessage message) {
        synchronized (this) {
            conversation(message.getFrom(), message.getTo()).add(message, false);
            conversation(message.getTo(), message.getFrom()).add(message, true);
        }
        if (message.getTo() != null && message.getTo().equals(EMClient.getInstance().getCurrentUser())) {
            handler.post(() -> {
                for (EMMessageListener l : listeners) {
                    l.onMessageReceived(Collections.singletonList(message));
                }
            });
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    public synchronized boolean deleteConversation(String username, boolean deleteMessages) {
        return of(EMClient.getInstance().getCurrentUser()).remove(username) != null;
    }

    private Map<String, EMConversation> of(String user) {
        String key = user == null ? "" : user;
        Map<String, EMConversation> m = store.get(key);
        if (m == null) {
            m = new LinkedHashMap<>();
            store.put(key, m);
        }
        return m;
    }

    private EMConversation conversation(String owner, String other) {
        Map<String, EMConversation> m = of(owner);
        EMConversation c = m.get(other);
        if (c == null) {
            c = new EMConversation(other);
            m.put(other, c);
        }
        return c;
    }
}
