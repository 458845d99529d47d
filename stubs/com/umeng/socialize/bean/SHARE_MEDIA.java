// Stand-in for Umeng share's SHARE_MEDIA (com.umeng.umsdk:share-core, not served by any registry): the share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only four platforms here; Umeng's enum has many more.
     */
    WEIXIN, WEIXIN_CIRCLE, QQ, SINA
}
