/*
 * Stand-in for the Umeng social SDK's com.umeng.socialize.bean.SHARE_MEDIA (not served): the share
 * platforms.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, QQ, QZONE
}
