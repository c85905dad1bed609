// Stand-in for Hyphenate chat SDK: EMOptions (settings passed to EMClient/EaseUI init).
package com.hyphenate.chat;

/**
 * IM settings; the defaults are all the app uses.
 */
public class EMOptions {
}
