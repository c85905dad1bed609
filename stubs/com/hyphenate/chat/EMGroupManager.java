// Stand-in for Hyphenate chat SDK: EMGroupManager (chat groups of the signed-in user).
package com.hyphenate.chat;

/**
 * Group store of the signed-in user; the app uses no groups.
 */
public class EMGroupManager {

    EMGroupManager() {
    }

    public void loadAllGroups() {
    }
}
