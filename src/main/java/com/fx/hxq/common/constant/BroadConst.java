/*
 * Collects string constants used as broadcast names, plus a few extra values, so senders and
 * receivers share one spelling. Almost every value is identical to its field name; the exceptions
 * are NAME_PAY_RESULT, whose value is "isPaySuccess", and NAME_IM_MESSAGE, whose value is "NIM".
 * There is no state and there are no methods; each field is a compile-time constant, so its value
 * is copied into the classes that use it.
 */
package com.fx.hxq.common.constant;

/**
 * 广播常量 ,提倡登陆广播和广播过滤器写在一起,方便查阅
 */
public class BroadConst {
    public static final String NOTIFY_USER_DETAIL = "NOTIFY_USER_DETAIL";//用户详情
    public static final String NOTIFY_JOURNEY_LIST = "NOTIFY_JOURNEY_LIST";//刷新个人杂志
    public static final String SHOWLOADING = "SHOWLOADING";
    public static final String LOGIN = "LOGIN";//登陆成功通知
    public static final String SHOW_GIF_TIP = "SHOW_GIF_TIP";
    public static final String HIDE_GIF_TIP = "HIDE_GIF_TIP";
    public static final String JUMPT_FRAGMENT = "JUMPT_FRAGMENT";
    public static final String REFRESH_TOPIC_AFTER_FOLLOWED = "REFRESH_TOPIC_AFTER_FOLLOWED";

    /**
     * The NOITFY spelling is part of the value itself, so code that matches on a NOTIFY text would
     * not find these; refer to the constant instead of retyping the string.
     */
    public static final String NOITFY_NEW_MESSEGE = "NOITFY_NEW_MESSEGE";//新消息
    public static final String NOITFY_MSG_LIST = "NOITFY_MSG_LIST";//刷新 消息
    public static final String NOITFY_COMMENT_NUMBER = "NOITFY_COMMENT_NUMBER";//设置评论数量
    public static final String NOITFY_CHECK = "NOITFY_CHECK";//可评论
    public static final String NOITFY_NEW_TOPIC = "NOITFY_NEW_TOPIC";//个人详情新帖子
    public static final String NOITFY_USER_INFO = "NOITFY_USER_INFO";//个人信息
    public static final String NOITFY_FABULOUS = "NOITFY_FABULOUS";//点赞
    public static final String NOITFY_CLOSE_FABULOUS = "NOITFY_CLOSE_FABULOUS";
    public static final String NOITFY_PAY_RETURN_RESULT = "NOITFY_PAY_RETURN_RESULT";
    public static final String NOITFY_SHOPPINGMALL = "NOITFY_SHOPPINGMALL";//可邮寄的刷新

    //投票
    public static final String DESTINATION_VOTE = "DESTINATION_VOTE";//投票空降
    public static final String DESTINATION_GROUP = "DESTINATION_GROUP";//投票人员详情
    public static final String REFRESH_GROUP = "REFRESH_GROUP";//投票详情刷新
    public static final String REFRESH_GORUPTOPIC = "REFRESH_GORUPTOPIC";//刷新杂志下面的所有帖子列表

    public static final String ASK_REJECT_ENTER_ROOM = "ASK_REJECT_ENTER_ROOM";//关闭当前pk

    public static final String EXIST_APP = "EXIST_APP";//退出应用

    //广播空降猜人
    public static final String DESTINATION_GUESS = "DESTINATION_GUESS";

    //打赏
    public static final String NAME_PAY_RESULT = "isPaySuccess";

    public static final String LOGOUT = "LOGOUT";//退出登陆
    public static final String GETUSERINFO = "GETUSERINFO";//更新userinfo

    public static final String NOTIFY_ALBUM_LIKE = "NOTIFY_ALBUM_LIKE";
    public static final String NOTIFY_REFRESH_COIN = "NOTIFY_REFRESH_COIN";
    public static final String NOTIFY_JOURNEY_LIKE = "NOTIFY_JOURNEY_LIKE";//刷新行程点赞
    public static final String NOTIFY_AFTER_JOURNEY_DELETE = "NOTIFY_AFTER_JOURNEY_DELETE";
    public static final String NOTIFY_COINS = "NOTIFY_COINS";
    public static final String RESPONSE_FROM_INVITER = "RESPONSE_FROM_INVITER";//对方邀请pk返回消息
    public static final String NOTIFY_IM_MESSAGE_RECEIVE = "NOTIFY_IM_MESSAGE_RECEIVE";
    public static final String NOTIFY_ALBUM_DELETE = "NOTIFY_ALBUM_DELETE";
    public static final String NOTIFY_NEW_JOURNEY = "NOTIFY_NEW_JOURNEY";//个人发布新杂志
    public static final String NOTIFY_NEWTASK = "NOTIFY_NEWTASK";//会话页出现新任务
    public static final String REFRESH_JOURNEYSCENE_AFTER_FOLLOWED = "REFRESH_JOURNEYSCENE_AFTER_FOLLOWED";
    /**
     * The short value "NIM" differs from the field name, and changing it leaves any class compiled
     * against the old string listening for a name nobody sends.
     */
    public static final String NAME_IM_MESSAGE = "NIM";//聊天消息接收广播
}
