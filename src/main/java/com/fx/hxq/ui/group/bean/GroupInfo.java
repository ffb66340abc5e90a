/*
 * Carries one star's data across the group screens: list and ranking fields, detail fields,
 * popularity-task counters, and the week, month and total top-user names and images. Every method
 * is a one-line getter or setter, so no field is derived from, validated against or kept in step
 * with another; each value is exactly what was last set. The class is Serializable, which lets it
 * sit inside GroupRankInfo lists and SingleGroupTopInfo. The constants name the change values
 * -1/0/1, one status code and a separate 0/1/2 comparison scale.
 */
package com.fx.hxq.ui.group.bean;

import java.io.Serializable;

public class GroupInfo implements Serializable{

	/**
	 * These hold -1, 0 and 1, the three values listed in the comment on xingChange, so
	 * getXingChange() can be compared against names instead of bare numbers.
	 */
	public static final int CHANGE_FALL = -1;
	public static final int CHANGE_NONE = 0;
	public static final int CHANGE_RISE = 1;
	
	/**
	 * This scale is separate from CHANGE_* and uses 0, 1 and 2 instead of -1, 0 and 1. A rise is 1
	 * on both scales, but a fall is 2 here and -1 there, so mixing the two sets would misread a
	 * fall.
	 */
	public static final int COMPARE_NONE = 0;//不可比｛第一名不可比，表现一般不可比｝
	public static final int COMPARE_UP=1;//上升
	public static final int COMPARE_DOWN=2;//下降
	
	/**
	 * Declared as a short to match the status field, so setStatus(STATUS_ADDED) compiles without a
	 * cast; an int constant would need an explicit narrowing cast, because method arguments are
	 * never narrowed implicitly.
	 */
	public static final short STATUS_ADDED=3;
	/**
	 * Fields have no access modifier, so other classes in this package can read or write them
	 * directly and bypass the setters; only hangingImg is private.
	 */
	long xUserId;
	String xRealname;
	String headImg;
	String title;
	/**
	 * attentions and attentionCount are two separate ints, each with its own accessors. Setting
	 * one leaves the other unchanged, so callers must read the one that the data source filled.
	 */
	int attentions;
	float xingIndex;
	/**
	 * rise, sevenDayRise, belittleCounts and servenDayEarnings are Strings, kept as received.
	 * Nothing here parses them, so any numeric use needs the caller to parse them first.
	 */
	String rise;
	
	String sevenDayRise;
	
	int supportSortIndex;
	
	int supportTotalValue;
	
	long popularCount;
	
	String pingyinIndex;
	
	//非新增明星的排行榜字段
	long popularTotalValue;//总值
	int popularSortIndex;
	long compareValue;
	
	//明星详情七日rise
	String belittleCounts;
	String servenDayEarnings;
	int totalTrans;
	/**
	 * The accessors are isAttention() and setAttention(), so JavaBeans-style introspection sees a
	 * property named attention, not isAttention.
	 */
	boolean isAttention	=	false;	//	是否已加入兴圈
	
	String bgImg;	//星圈列表背景地址
	
	int xingChange;	//0表示无变化，1表示上升，－1表示下降
	
	/**
	 * Unlike the other booleans, which start false, this one starts true, so an instance on which
	 * setAddCircle is never called reports true.
	 */
	boolean isAddCircle = true;	//默认有加入按钮，若为false，则没有按钮，自己的兴圈不用传
	private String hangingImg;	//redirect跳转是空传background_1.png,是链接则传链接地址
	
	String group;
	
	//人气明星
	int inCompleteCount	;//用户这条人气任务中的未完成的星主数量
	int joinDay	;//开始数，如果任务已经废弃了，这个字段没有
	int grade;//开始了多少天了，这是人气任务结束被废弃的时候传的
	String relationship;
	
	String monthUserImg;//明星月榜信息
	String monthUserName;
	String weekUserImg;
	String weekUserName;
	String totalUserImg;
	String totalUserName;
	String fansName;
	float currPrice;
	
	int lightCount;//他已经点亮的人气任务数
	int remainCount;//还剩多少次（新增）
	boolean lighted;//是否点亮（新增）
	int lightLimitCount;
	
	int	popularWeekRank	;//本周明星榜名次
	boolean lifeRelation;//人气任务中的“明星”是否为真实星圈成员，false该明星不在星圈内

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	/**
	 * This flag is independent of pingyinIndex; setting the index does not set the flag, and the
	 * reverse is also true.
	 */
	public boolean isPingYin() {
		return isPingYin;
	}

	public void setPingYin(boolean pingYin) {
		isPingYin = pingYin;
	}

	/**
	 * Declared after its accessors, which Java allows; like other boolean fields, it defaults to
	 * false.
	 */
	boolean isPingYin;

	public String getPingyinIndex() {
		return pingyinIndex;
	}

	public void setPingyinIndex(String pingyinIndex) {
		this.pingyinIndex = pingyinIndex;
	}

	public int getInCompleteCount() {
		return inCompleteCount;
	}

	public void setInCompleteCount(int inCompleteCount) {
		this.inCompleteCount = inCompleteCount;
	}

	public int getJoinDay() {
		return joinDay;
	}

	public void setJoinDay(int joinDay) {
		this.joinDay = joinDay;
	}

	public int getGrade() {
		return grade;
	}

	public void setGrade(int grade) {
		this.grade = grade;
	}

	public String getRelationship() {
		return relationship;
	}

	public void setRelationship(String relationship) {
		this.relationship = relationship;
	}

	public String getHangingImg() {
		return hangingImg;
	}

	public void setHangingImg(String hangingImg) {
		this.hangingImg = hangingImg;
	}

	public boolean isLifeRelation() {
		return lifeRelation;
	}

	public void setLifeRelation(boolean lifeRelation) {
		this.lifeRelation = lifeRelation;
	}

	public int getPopularWeekRank() {
		return popularWeekRank;
	}

	public void setPopularWeekRank(int popularWeekRank) {
		this.popularWeekRank = popularWeekRank;
	}

	public boolean isLighted() {
		return lighted;
	}

	public void setLighted(boolean lighted) {
		this.lighted = lighted;
	}

	public int getLightLimitCount() {
		return lightLimitCount;
	}

	public void setLightLimitCount(int lightLimitCount) {
		this.lightLimitCount = lightLimitCount;
	}

	public int getRemainCount() {
		return remainCount;
	}

	public void setRemainCount(int remainCount) {
		this.remainCount = remainCount;
	}

	public int getLightCount() {
		return lightCount;
	}

	public void setLightCount(int lightCount) {
		this.lightCount = lightCount;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public int getAttentionCount() {
		return attentionCount;
	}

	public void setAttentionCount(int attentionCount) {
		this.attentionCount = attentionCount;
	}

	int attentionCount;
	String username;
	
	public long getPopularTotalValue() {
		return popularTotalValue;
	}

	public void setPopularTotalValue(long popularTotalValue) {
		this.popularTotalValue = popularTotalValue;
	}

	public int getPopularSortIndex() {
		return popularSortIndex;
	}

	public void setPopularSortIndex(int popularSortIndex) {
		this.popularSortIndex = popularSortIndex;
	}

	public long getCompareValue() {
		return compareValue;
	}

	public void setCompareValue(long compareValue) {
		this.compareValue = compareValue;
	}

	public String getSevenDayRise() {
		return sevenDayRise;
	}

	public void setSevenDayRise(String sevenDayRise) {
		this.sevenDayRise = sevenDayRise;
	}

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

	public int getSupportTotalValue() {
		return supportTotalValue;
	}

	public void setSupportTotalValue(int supportTotalValue) {
		this.supportTotalValue = supportTotalValue;
	}

	public int getSupportSortIndex() {
		return supportSortIndex;
	}

	public void setSupportSortIndex(int supportSortIndex) {
		this.supportSortIndex = supportSortIndex;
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

	public int getTotalTrans() {
		return totalTrans;
	}

	public void setTotalTrans(int totalTrans) {
		this.totalTrans = totalTrans;
	}

	public boolean isAttention() {
		return isAttention;
	}

	public void setAttention(boolean isAttention) {
		this.isAttention = isAttention;
	}

	public String getBelittleCounts() {
		return belittleCounts;
	}

	public void setBelittleCounts(String belittleCounts) {
		this.belittleCounts = belittleCounts;
	}


	public String getServenDayEarnings() {
		return servenDayEarnings;
	}

	public void setServenDayEarnings(String servenDayEarnings) {
		this.servenDayEarnings = servenDayEarnings;
	}

	public boolean isAddCircle() {
		return isAddCircle;
	}

	public void setAddCircle(boolean isAddCircle) {
		this.isAddCircle = isAddCircle;
	}

	public String getBgImg() {
		return bgImg;
	}

	public void setBgImg(String bgImg) {
		this.bgImg = bgImg;
	}

	/**
	 * status starts at 0 until setStatus is called, so a fresh instance does not equal
	 * STATUS_ADDED (3).
	 */
	public short getStatus() {
		return status;
	}

	public void setStatus(short status) {
		this.status = status;
	}

	short status;

	public long getPopularCount() {
		return popularCount;
	}

	public void setPopularCount(long popularCount) {
		this.popularCount = popularCount;
	}

	/**
	 * The raw int is returned unchecked, so a value outside -1, 0 and 1 passes through unchanged;
	 * compare it against the CHANGE_* constants rather than assuming those three are the only
	 * values.
	 */
	public int getXingChange() {
		return xingChange;
	}

	public void setXingChange(int xingChange) {
		this.xingChange = xingChange;
	}

	public String getWeekUserImg() {
		return weekUserImg;
	}

	public void setWeekUserImg(String weekUserImg) {
		this.weekUserImg = weekUserImg;
	}

	public String getWeekUserName() {
		return weekUserName;
	}

	public void setWeekUserName(String weekUserName) {
		this.weekUserName = weekUserName;
	}

	public String getMonthUserImg() {
		return monthUserImg;
	}

	public void setMonthUserImg(String monthUserImg) {
		this.monthUserImg = monthUserImg;
	}

	public String getMonthUserName() {
		return monthUserName;
	}

	public void setMonthUserName(String monthUserName) {
		this.monthUserName = monthUserName;
	}

	public String getTotalUserImg() {
		return totalUserImg;
	}

	public void setTotalUserImg(String totalUserImg) {
		this.totalUserImg = totalUserImg;
	}

	public String getTotalUserName() {
		return totalUserName;
	}

	public void setTotalUserName(String totalUserName) {
		this.totalUserName = totalUserName;
	}

	public String getFansName() {
		return fansName;
	}

	public void setFansName(String fansName) {
		this.fansName = fansName;
	}

	public float getCurrPrice() {
		return currPrice;
	}

	public void setCurrPrice(float currPrice) {
		this.currPrice = currPrice;
	}

}
