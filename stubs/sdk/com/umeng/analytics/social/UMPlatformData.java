// Stand-in for Umeng analytics' UMPlatformData (the SDK is not served by any registry):
// the platform and user id of a share, handed to MobclickAgent.onSocialEvent.
package com.umeng.analytics.social;

public class UMPlatformData {

    private final UMedia platform;
    private final String usid;

    public UMPlatformData(UMedia platform, String usid) {
        this.platform = platform;
        this.usid = usid;
    }

    public enum UMedia {
        SINA_WEIBO, TENCENT_QQ, TENCENT_QZONE, WEIXIN_FRIENDS, WEIXIN_CIRCLE
    }
}
