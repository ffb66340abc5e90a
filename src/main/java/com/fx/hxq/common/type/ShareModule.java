/*
 * Holds the base URLs used when sharing content. Most end in "/" or "=", so the caller appends an
 * id or value to form the link. Some are fixed hosts and some are built from Server when this
 * class is first loaded. The two methods build full quiz share links by joining their arguments
 * into a path or query string. All the fields are static and not final, so any code may replace
 * them at runtime.
 */
package com.fx.hxq.common.type;

import com.fx.hxq.server.Server;

public class ShareModule {
    /**
     * The link for an item is this prefix plus its id, for example TOPIC followed by "42".
     */
    public static String HOME_PAGE = "http://m.app-share.example";
    public static String TOPIC = "http://m.app-share.example/topic/detail/";
    public static String INTELLIGENCE = "http://m.app-share.example/article/";
    /**
     * VIDEO uses the same article prefix as INTELLIGENCE, so videos are shared through the article
     * path.
     */
    public static String VIDEO = "http://m.app-share.example/article/";
    public static String VOTE = "http://m.app-share.example/vote/";
    public static String QUESTION = "http://m.app-share.example/interlocution/";
    public static String FLIP = "http://m.app-share.example/flipcard/";
    public static String ANSWER = "https://m.app-share.example/qa/";
    /**
     * This ends inside a query string, so the selected id is appended straight after
     * "selectedId=".
     */
    public static String RANK_COIN = Server.MAIN_HOST + "index-leaderboard?selectedId=";
    public static String RANK_USER = Server.MAIN_HOST + "index-leaderboard/";
    public static String SWAR = "http://m.app-share.example/war/";

    public static String XTOPIC = "http://m.app-share.example/topic/";
    public static String SUBJECT_DETAIL = "http://m.app-share.example/subject/";
    /**
     * WAR_LIST and MOVEMENT both point to the same fan-war list page.
     */
    public static String WAR_LIST = "http://m.app-share.example/fans-war-list/"; //h5对战列表界面
    public static String MOVEMENT = "http://m.app-share.example/fans-war-list/";//返回h5对战列表界面
    public static String CIRCLE = "https://cs.app-share.example/personage/";
    public static String JOURNEY_DETAIL = "";
    public static String JOURNEY_SCENE_DETAIL = "";
    public static String STAR_RANK_HOME = "";
    public static String ASK_HOME = "";
    public static String DOWNLOAD = "";

    /**
     * Fields built with Server.withMain or Server.MAIN_HOST take their value when ShareModule is
     * first initialized, after Server's own static setup, so a later change to Server is not
     * reflected here.
     */
    public static String INDEX_STOCK = Server.withMain("index-market"); //大盘首页
    public static String INDEX_DETAIL = Server.withMain("index-market/detail/"); //大盘明细
    public static String MINE_STOCK = Server.withMain("user/stocks"); //个人炒股费用界面
    public static String MINE_STOCK_RECORD = Server.withMain("user/stocks/record");  //个人炒股记录
    public static String STOCK_RECORD_DETAIL = Server.withMain("user/stocks/detail/");
    public static String STOCK_DETAIL = Server.withMain("index-market/detail/");
    public static String NEWS_ALBUM = Server.withMain("article/imgs/");
    public static String CHANNEL_DETAIL = Server.withMain("channel/article/");
    public static String FIRST_RECHARGE_DETAIL = Server.withMain("pay/first-recharge-rule/");//首充明细
    public static String USER_PROTOCOL = Server.withMain("account/user-agreement");//用户协议
    public static String INVITE = Server.withMain("invite");//邀请好友
    public static String MY_GRADE = Server.withMain("personage/guard/");//我的等级
    public static String GROUP_NOTICE = Server.withMain("personage/notice/");//告星团成员
    public static String VIP_HOME = Server.withMain("user/member-center");

    public static String VIP_INTRO = Server.withMain("user/member-center/detail/");

    public static String DRAW_INFO = Server.withMain("");//抽奖详情

    public static String POPULARITY_RANK = Server.withMain("bomb/leaderboard");//人气周榜

    public static String VIDEO_DETAIL = Server.withMain("bomb/video/detail/");//视频详情

    public static String GOODS_DETAIL = Server.withMain("mall/detail/");//周边商品详情

    public static String ASK_STRIKE = "";//问政爆料

    /**
     * The arguments are concatenated exactly as given. For example, ("10", "8", "1", "5") gives
     * MAIN_HOST + "quiz/result?totle=10&correct=8&type=1&starId=5".
     */
    public static String getAnswerResultShareUrl(String total, String correct, String questionType, String starID) {
        return Server.MAIN_HOST + "quiz/result?totle=" + total + "&correct=" + correct + "&type=" + questionType + "&starId=" + starID;
    }
    /**
     * Type, difficulty and star id become path segments, and the question id becomes the query.
     * For example, ("1", "2", "5", "77") gives MAIN_HOST + "quiz/answer/1/2/5?questionId=77".
     */
    public static String getAnswerDetailShareUrl(String questionType, String questionHardLevel, String starID, String questionId) {
        return Server.MAIN_HOST + "quiz/answer/" + questionType + "/" + questionHardLevel + "/" + starID + "?questionId=" + questionId;
    }
}
