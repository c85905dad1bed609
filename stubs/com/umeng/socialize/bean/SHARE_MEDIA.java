// Stand-in for Umeng share: SHARE_MEDIA (the share/sign-in platforms).
package com.umeng.socialize.bean;

/**
 * Platforms.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ
}
