// Stand-in for the Umeng socialize SDK (com.umeng.socialize.bean): the platforms.
package com.umeng.socialize.bean;

/**
 * Platforms to sign in with or share to.
 */
public enum SHARE_MEDIA {
    /**
     * The SDK's SHARE_MEDIA lists many more platforms.
     */
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
