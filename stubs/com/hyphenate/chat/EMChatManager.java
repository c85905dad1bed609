// Stand-in for Hyphenate chat SDK: EMChatManager. The IM server can't be had; conversations live in
// memory in this process, one set per user, so users signed in one after another can talk: a sent
// message lands in the sender's and the receiver's conversation, unread for the receiver, and the
// message listeners hear of it when the receiver is the signed-in user. The system messages the
// app's server sends through the IM server are collected from that server (the app's setting
// API.BASE_URL, path chat/systemMessages) whenever the signed-in user's conversations are read.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMMessageListener;
import com.symelix.redenvelopes.net.API;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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
        collectSystemMessages(EMClient.getInstance().getCurrentUser());
        return new HashMap<>(of(EMClient.getInstance().getCurrentUser()));
    }

    /**
     * Adds the user's new system messages, each unread from its system account with the ext "type"
     * and "guid" the app reads; none when the server can't be reached.
     */
    private void collectSystemMessages(String me) {
        if (me == null) {
            return;
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(API.BASE_URL + "/chat/systemMessages").openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(new JSONObject().put("userGuid", me).toString().getBytes(StandardCharsets.UTF_8));
            }
            String reply;
            try (InputStream in = c.getInputStream(); java.util.Scanner s = new java.util.Scanner(in, "UTF-8")) {
                reply = s.useDelimiter("\\A").next();
            }
            JSONArray list = new JSONObject(reply).getJSONObject("data").getJSONArray("list");
            for (int i = 0; i < list.length(); i++) {
                JSONObject m = list.getJSONObject(i);
                EMMessage message = new EMMessage(m.getString("from"), me, m.getString("text"));
                message.setAttribute("type", m.getString("type"));
                message.setAttribute("guid", m.optString("guid"));
                conversation(me, message.getFrom()).add(message, true);
            }
        } catch (IOException | JSONException e) {
            // no server: nothing new
        }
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
