/*
 * Holds one int notification-type constant, NOTIFY_CACHE, whose value is 1.
 */
package com.fx.hxq.ui.group.bean;

public  class TopicNotifyType {

	/**
	 * 人气排行榜
	 */
	public static final int NOTIFY_CACHE=1;
}
