// Stand-in for Hyphenate chat SDK: EMConnectionListener (connection to the IM server).
package com.hyphenate;

/**
 * Told when the IM connection comes up or goes down (with an error code).
 */
public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int error);
}
