/*
 * Integer keys that tag each kind of locally stored record, such as user info, drafts, ad data and
 * search history.
 */
package com.fx.hxq.server;

public class DBType {
	public static final int USER_INFO = 1010;//用户信息
	public static final int COMMON_DATAS = 1011;//通用数据包（道具列表、爵位列表、成就-插画或文章）
	public static final int SHARE_INFO = 1015;//分享信息
	public static final int UNPOST_TOPIC = 1018;//上次未发表成功的话题
	public static final int UNPOST_NEWS = 1019;//上次未发表成功的资讯（包含转发）
	public static final int SINGLE_PHOTO = 1020;//单独图片
	public static final int NEWS_DRAFT = 1021;//资讯草稿
	public static final int STARWAR_COMMENTS = 1022;//斗圣剧情，用户评论
	public static final int DISCOUNT_ACTIVITY = 1031;//折扣活动
	public static final int LAST_SHOW_EXTERNAL_AD = 1032;//最后一次显示应用外广告的时间
	/**
	 * The keys are not in numeric order, so check every value here for collisions before adding
	 * one.
	 */
	public static final int USER_IM_TOKEN = 1030;//im的用户token存储


	/**
	 * HOME_GROUP at 1002 sits below the other keys, which start at 1010.
	 */
	public static final int HOME_GROUP = 1002;//主界面那几个group的内容
	public static final int AD_DATA = 1025;//广告获取到的数据存储到数据库

	public static final int STAR_PROP = 1026;//道具

	public static final int UNPOST_JOURNEY = 1027;//未发表成功的历程
	public static final int SEARCH_RECORD = 1028;//搜索历史
	public static final int INTEGRAL_CALL_RECORD = 1029;//积分收入、支出、详情页跳转记录

}
