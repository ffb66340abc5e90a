package com.fx.hxq.view.animview;

/**
 * 数据管理类
 */
public class CommomData {

	/**
	 * 动画播放时移动速度
	 */
	public static final int PLAY_TIME = 25;

	/**
	 * 动画移动的速度(ms)
	 */
	public static final int MOVE_TIME = 5 * PLAY_TIME;
}
