// Stand-in for Hyphenate EaseUI: EaseCustomChatRowProvider (custom message rows for the chat list).
package com.hyphenate.easeui.widget.chatrow;

/**
 * Supplies custom rows; the stand-in chat list shows every message as plain text, so none are asked for.
 */
public interface EaseCustomChatRowProvider {
}
