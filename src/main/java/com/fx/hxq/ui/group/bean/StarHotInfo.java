/*
 * Holds a star's identity, attention count, index and rise texts. Its eight fields match, by name
 * and type, the first eight fields of GroupInfo, but neither class extends the other. Values must
 * therefore be copied field by field to move between them. Unlike GroupInfo, this class is not
 * Serializable.
 */
package com.fx.hxq.ui.group.bean;

/**
 * 上升最快明星
 */
public class StarHotInfo {
	long xUserId;
	String xRealname;
	String headImg;
	String title;
	int attentions;
	float xingIndex;
	/**
	 * rise and sevenDayRise are kept as text, so sorting or comparing by them requires the caller
	 * to parse them first.
	 */
	String rise;
	String sevenDayRise;
	
	public float getXingIndex() {
		return xingIndex;
	}
	public void setXingIndex(float xingIndex) {
		this.xingIndex = xingIndex;
	}
	public String getxRealname() {
		return xRealname;
	}
	public void setxRealname(String xRealname) {
		this.xRealname = xRealname;
	}
	public String getHeadImg() {
		return headImg;
	}
	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}
	public long getxUserId() {
		return xUserId;
	}
	public void setxUserId(long xUserId) {
		this.xUserId = xUserId;
	}
	public int getAttentions() {
		return attentions;
	}
	public void setAttentions(int attentions) {
		this.attentions = attentions;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getRise() {
		return rise;
	}
	public void setRise(String rise) {
		this.rise = rise;
	}
	public String getSevenDayRise() {
		return sevenDayRise;
	}
	public void setSevenDayRise(String sevenDayRise) {
		this.sevenDayRise = sevenDayRise;
	}
	
	
}
