// Stand-in for the Umeng social SHARE_MEDIA, which no registry serves: the share platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA, TENCENT, WEIXIN, WEIXIN_CIRCLE
}
