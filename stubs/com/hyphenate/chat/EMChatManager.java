// Stand-in for Hyphenate chat SDK: EMChatManager (conversations of the signed-in user).
package com.hyphenate.chat;

/**
 * Conversation store of the signed-in user.
 */
public class EMChatManager {

    EMChatManager() {
    }

    /**
     * Loads the stored conversations; they are kept in memory, so there is nothing to load.
     */
    public void loadAllConversations() {
    }
}
