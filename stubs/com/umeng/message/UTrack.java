// Stand-in for Umeng push: UTrack, for its ICallBack (result of alias calls on PushAgent).
package com.umeng.message;

/**
 * Holder of the alias callback type.
 */
public class UTrack {

    private UTrack() {
    }

    public interface ICallBack {

        void onMessage(boolean isSuccess, String message);
    }
}
