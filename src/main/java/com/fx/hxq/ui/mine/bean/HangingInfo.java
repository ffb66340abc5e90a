/*
 * Serializable pendant record holding its expiry time, pendant image and name, and a head image,
 * all stored and returned unchanged.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;

public class HangingInfo implements Serializable {

	/**
	 * expiryTime is a long that defaults to 0 when unset; no unit is fixed in this class.
	 */
	private long expiryTime;
	private String hangingImg;
	private String hangingName;
	private String headImg;

	public long getExpiryTime() {
		return expiryTime;
	}

	public void setExpiryTime(long expiryTime) {
		this.expiryTime = expiryTime;
	}

	public String getHangingImg() {
		return hangingImg;
	}

	public void setHangingImg(String hangingImg) {
		this.hangingImg = hangingImg;
	}

	public String getHangingName() {
		return hangingName;
	}

	public void setHangingName(String hangingName) {
		this.hangingName = hangingName;
	}

	public String getHeadImg() {
		return headImg;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}
}
