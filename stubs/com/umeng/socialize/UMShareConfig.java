// Stand-in for Umeng share: UMShareConfig (share/auth settings).
package com.umeng.socialize;

/**
 * Share settings; only the "authorise again on every user-info request" flag.
 */
public class UMShareConfig {

    private boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        this.needAuthOnGetUserInfo = need;
        return this;
    }
}
