// Stand-in for Hyphenate chat SDK: EMMessage (one text message with its extension attributes).
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

/**
 * A text message from one user to another, stamped when created.
 */
public class EMMessage {

    private static long lastTime;

    private final String from;
    private final String to;
    private final String text;
    private final long msgTime;
    private final Map<String, Object> ext = new HashMap<>();

    EMMessage(String from, String to, String text) {
        this.from = from;
        this.to = to;
        this.text = text;
        synchronized (EMMessage.class) {
            // strictly increasing, so messages sent within one millisecond keep their order
            lastTime = Math.max(lastTime + 1, System.currentTimeMillis());
            this.msgTime = lastTime;
        }
    }

    /**
     * A text message from the signed-in user to {@code username}.
     */
    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(EMClient.getInstance().getCurrentUser(), username, content);
    }

    public Map<String, Object> ext() {
        return ext;
    }

    public void setAttribute(String key, String value) {
        ext.put(key, value);
    }

    public long getMsgTime() {
        return msgTime;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /**
     * The other party of the conversation, as seen by the signed-in user.
     */
    public String getUserName() {
        String me = EMClient.getInstance().getCurrentUser();
        return from != null && from.equals(me) ? to : from;
    }

    public String getText() {
        return text;
    }
}
