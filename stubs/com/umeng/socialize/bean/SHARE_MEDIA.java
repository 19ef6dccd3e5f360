// Stand-in for the Umeng share SDK (com.umeng.socialize), not served by the registry: the share targets.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, SINA, FACEBOOK, TWITTER, MORE
}
