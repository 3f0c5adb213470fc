// Stand-in for the Umeng share SDK's platform list (com.umeng.socialize.bean, not served).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, WEIXIN_CIRCLE
}
