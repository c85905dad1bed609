// Stand-in for Umeng push: UMessage (a received push message).
package com.umeng.message.entity;

/**
 * A push message; custom holds the app's own payload.
 */
public class UMessage {

    public String custom;
}
