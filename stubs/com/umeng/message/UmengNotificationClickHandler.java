// Stand-in for Umeng push: UmengNotificationClickHandler (what a notification click does). The
// stand-in push service delivers no messages; PushAgent hands the handler out for a tap.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * Subclassed by the app; dealWithCustomAction runs for a click on a message with a custom action.
 */
public class UmengNotificationClickHandler {

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
