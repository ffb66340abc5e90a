/*
 * Serializable description of a recharge discount activity: its id, image, type, a have flag and
 * an update time.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;

public class DiscountInfo implements Serializable {

	// 首次充值
	public static final short TYPE_FIRST = 0;
	// 普通充值
	public static final short TYPE_COMMON = 1;
	// 抽奖
	public static final short TYPE_DRAW = 2;
	// 不在活动
	public static final short TYPE_NONE = -1;

	private int activityId;
	private String activityImg;
	/**
	 * activityType holds one of the TYPE_ constants. A short field defaults to 0, which equals
	 * TYPE_FIRST, so an unset type reads as first recharge, while -1 (TYPE_NONE) marks that no
	 * activity applies.
	 */
	private short activityType;
	private boolean have;
	private long updateTime;

	public int getActivityId() {
		return activityId;
	}

	public void setActivityId(int activityId) {
		this.activityId = activityId;
	}

	public String getActivityImg() {
		return activityImg;
	}

	public void setActivityImg(String activityImg) {
		this.activityImg = activityImg;
	}

	public short getActivityType() {
		return activityType;
	}

	public void setActivityType(short activityType) {
		this.activityType = activityType;
	}

	public boolean isHave() {
		return have;
	}

	public void setHave(boolean have) {
		this.have = have;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}
}
