/*
 * Keeps the logged-in user in three places: SPUtils storage under "user_info", a static in-memory
 * copy, and the userGuid and token fields on MyApplication. login writes all three and updates the
 * IM avatar and nickname cache. getUserInfo loads from storage lazily, and isLogin and the update
 * methods go through it. logout clears the push alias and the IM session, then clears the stored
 * and cached data.
 */
package com.symelix.redenvelopes.utils;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.symelix.redenvelopes.base.MyApplication;
import com.symelix.redenvelopes.bean.LoginResult;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class UserInfoUtils {
    private static final String USER_INFO = "user_info";
    /**
     * This is a lazily loaded cache of the stored LoginResult. login, logout and the update
     * methods keep it in step with storage.
     */
    private static LoginResult user;

    /**
     * 登录信息
     */
    public static void login(Context context, LoginResult loginResult) {
        SPUtils.put(context, USER_INFO, loginResult);
        user = loginResult;
        MyApplication.userGuid = loginResult.getGuid();
        MyApplication.token = loginResult.getToken();
        //更新本地环信
        EaseChatAvatarProvider.putIMInfo(loginResult.getGuid(),loginResult.getNickname(),loginResult.getAvatrPath());
        EaseChatAvatarProvider.putIMInfoMap(loginResult.getGuid(),loginResult.getGuid());

    }

    /**
     * 获取用户信息
     */
    public static LoginResult getUserInfo(Context context) {
        if (user == null) {
            // If nothing is stored yet, a new LoginResult is passed as the default.
            user = (LoginResult) SPUtils.get(context, USER_INFO, new LoginResult());
        }
        return user;
    }

    /**
     * 是否登录
     */
    public static boolean isLogin(Context context) {
        // Login state is taken from the cached user's guid only, so an empty guid counts as logged
        // out.
        return !TextUtils.isEmpty(getUserInfo(context).getGuid());
    }

    /**
     * 退出登录（退出环信IM、退出友盟推送）
     */
    public static void logout(Context context, boolean unbindDeviceToken, EMCallBack callback) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        // The alias is removed with the current guid. This has to happen before the user is
        // cleared below, because after that getUserInfo reloads a default user from storage.
        mPushAgent.deleteAlias(getUserInfo(context).getGuid(), "1",(isSuccess, message) -> L.d(message));

        if (callback != null){
            EMClient.getInstance().logout(unbindDeviceToken,callback);
        }else{
            EMClient.getInstance().logout(unbindDeviceToken);
        }
        // Stored account and password entries are removed along with the user record.
        SPUtils.remove(context, USER_INFO);
        SPUtils.remove(context, "account");
        SPUtils.remove(context, "password");
        user = null;
        MyApplication.userGuid = null;
        MyApplication.token = null;

        //友盟
        try {
            // Any exception from the analytics sign-off is swallowed, so logout still finishes.
            MobclickAgent.onProfileSignOff();
        } catch (Exception e) {
        }
    }

    public static void updateWechatBindStatus(Context context, int weChatStatus) {
        // Reads the user, changes one field, writes the whole record back to storage, and
        // re-caches it. setToken follows the same steps.
        LoginResult user = getUserInfo(context);
        user.setWeChatStatus(weChatStatus);
        SPUtils.put(context, USER_INFO, user);
        UserInfoUtils.user = user;
    }

    public static void setToken(Context context, String token) {
        LoginResult user = getUserInfo(context);
        user.setToken(token);
        SPUtils.put(context, USER_INFO, user);
        UserInfoUtils.user = user;
    }
}
