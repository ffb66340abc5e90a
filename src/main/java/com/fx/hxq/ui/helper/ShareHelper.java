/*
 * Copies server-provided share and link settings from a ShareInfo into global static fields of
 * ShareModule and PostData. Later code reads those statics instead of the ShareInfo, so initShare
 * must run before any screen uses them. Each call overwrites every listed field. The argument must
 * be non-null, because its getters are called directly.
 */
package com.fx.hxq.ui.helper;

import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.ui.home.bean.ShareInfo;
import com.talrarel.helper.utils.PostData;

public class ShareHelper {

	public static void initShare(ShareInfo share) {
		// The request protocol goes to PostData rather than ShareModule, so it affects code that
		// reads PostData.OOSHEAD.
		PostData.OOSHEAD = share.getHttpReqProtocol();
		ShareModule.INTELLIGENCE = share.getShare_intelligence();// 情报
		ShareModule.QUESTION = share.getShare_question(); // 预测
		ShareModule.TOPIC = share.getShare_topic(); // 话题
		ShareModule.VOTE = share.getShare_vote(); // 投票
		ShareModule.FLIP = share.getShare_flip(); // 翻牌
		ShareModule.SWAR = share.getShare_xstar();// 明星战战报分享
		ShareModule.ANSWER = share.getShare_qa(); // 答题成绩分享:
		ShareModule.XTOPIC = share.getShare_xsubject(); // 明星话题详情
		ShareModule.WAR_LIST = share.getShare_fans_war(); // h5-战报
		ShareModule.MOVEMENT = share.getShare_movement(); // 明星活动
		ShareModule.CIRCLE = share.getShare_circle(); // 明星圈子
		ShareModule.RANK_COIN = share.getShare_coinrank(); // 金币榜
		ShareModule.RANK_USER = share.getShare_rankuser(); // 邀请榜
		ShareModule.JOURNEY_DETAIL = share.getShare_journey(); // 星途资讯分享市县
		// Stored with no remark of its own, like the fields around it that come from the server
		// config.
		ShareModule.ASK_STRIKE = share.getShare_askstrike();
		ShareModule.JOURNEY_SCENE_DETAIL = share.getJourney_scene(); // 星途景点链接
		ShareModule.STAR_RANK_HOME= share.getShare_realtime();//实时摇摇人气榜主页
		ShareModule.ASK_HOME = share.getQuiz_battle();//摇摇摇对战主页分享
		ShareModule.DOWNLOAD = share.getDownload();//下载
		ShareModule.SUBJECT_DETAIL = share.getShare_subject_detail();//独家供稿详情
		ShareModule.INDEX_STOCK = share.getJump_index_market();//指数股市列表
		ShareModule.INDEX_DETAIL = share.getIndex_detail();//指数股市详情
		ShareModule.MINE_STOCK = share.getJump_user_stocks();//我的关注股市列表
		ShareModule.MINE_STOCK_RECORD = share.getUser_stocks_record();//我的关注股市详情
		ShareModule.NEWS_ALBUM = share.getNews_album();//资讯专辑列表
		ShareModule.CHANNEL_DETAIL = share.getChannel_detail();//频道详情
		ShareModule.FIRST_RECHARGE_DETAIL=share.getFirst_recharge_detail(); //首充码链接
		ShareModule.USER_PROTOCOL = share.getUser_protocol();//服务协议
		// MainTitleHelper's gift click passes this value to WebActivity, so the invite page
		// depends on this assignment.
		ShareModule.INVITE = share.getInvite();//邀请好友
		ShareModule.MY_GRADE = share.getPersonage_guard();//我的等级
		ShareModule.GROUP_NOTICE = share.getPersonage_notice();//群通告
		ShareModule.DRAW_INFO = share.getDraw_info();//抽奖规则
		ShareModule.POPULARITY_RANK = share.getPopularity_rank();//人气榜
		ShareModule.VIDEO_DETAIL = share.getVideo_detail();//视频详情
		ShareModule.GOODS_DETAIL = share.getGoods_detail();//商品兑换详情

	}
}
