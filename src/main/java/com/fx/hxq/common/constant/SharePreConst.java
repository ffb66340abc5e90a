/*
 * Defines string keys for cached settings and flags, each valued as its field name except
 * TIP_GIFT_WHEN_FIRST.
 */
package com.fx.hxq.common.constant;

/**
 * 缓存常量
 */
public class SharePreConst {
    public static final String LOGIN_STATE = "LOGIN_STATE";
    public static final String WECHAT_SHARE_GROUP_ID = "WECHAT_SHARE_GROUP_ID";//微信分享的帖子的id
    public static final String WECHAT_SHARE_GROUP_TYPE = "WECHAT_SHARE_GROUP_TYPE";//微信分享的帖子的 类型


    public static final String READ_LOCAL_CHANNEL = "READ_LOCAL_CHANNEL";
    public static final String CHECK_SHOW_PUSH = "CHECK_SHOW_PUSH";



    public static final String PK_IS_GOININGON = "PK_IS_GOININGON";//pk页面的时候拒绝所有邀请

    public static final String AUTO_EXCHANGE = "AUTO_EXCHANGE";//记录 自动兑换 开关状态


    public static final String INVITE_PK_IGNORE = "INVITE_PK_IGNORE";//pk邀请忽略

    public static final String FIRST_LOGIN_BIND_PHONE_TIP = "FIRST_LOGIN_BIND_PHONE_TIP";//首次登陆提示 绑定手机号

    public static final String DAILY_CHECK = "DAILY_CHECK";//每日签到
    /**
     * Stored under the abbreviated key "TGWF"; renaming the field is harmless, but changing the
     * value loses anything cached under the old key.
     */
    public static final String TIP_GIFT_WHEN_FIRST = "TGWF";//第一次送礼物 是否要求退款的提示
}
