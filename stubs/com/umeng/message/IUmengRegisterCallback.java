// Stand-in for Umeng push: IUmengRegisterCallback (result of PushAgent.register).
package com.umeng.message;

/**
 * Device registration result: the device token, or the failure.
 */
public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String s, String s1);
}
