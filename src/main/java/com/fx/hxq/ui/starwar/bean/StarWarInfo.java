/*
 * Serializable model of one star-war event with two opposing sides; in VotingDialog the true
 * fields are the red side and the false fields the blue side. It carries titles, media, prop
 * codes, bet sums and supporter counts per side, plus timing, status, result and the user's own
 * bet state. VotingDialog reads the bet sums for its percentage, betCount and betMaxCount to gate
 * its button, and voteType to label it, and it writes betResult after a vote.
 */
package com.fx.hxq.ui.starwar.bean;

import java.io.Serializable;

public class StarWarInfo implements Serializable {
	String title;
	/**
	 * Event id, which VotingDialog sends as eventId when voting and when logging the vote click.
	 */
	long id;
	String content;
	/**
	 * VotingDialog shows trueTitle after 红方 and falseTitle after 蓝方.
	 */
	String trueTitle;
	String falseTitle;
	int resultType; //结算方式 2:正常方式  3:点赞方式
	int status;  //  1:准备  2:已开始
	int result;  //  0:平  1:正方  -1:负方
	long publicTime;  //预告发布时间
	long finishedTime;  //关闭下注时间
	long gDrawId;  //绑定的投票抽奖信息
	/**
	 * These sums are ints; VotingDialog copies them into floats before dividing, so its
	 * percentages are not integer divisions.
	 */
	int trueBetSum;  //正方值
	int falseBetSum;  //负方值
	long handleDate;//处理英雄战信息日期
	String result_desc;
	String  bgImg;
	/**
	 * Supporter counts per side, kept apart from the summed bet values in trueBetSum and
	 * falseBetSum.
	 */
	int trueBetUserCounts;
	int falseBetUserCounts;
	/**
	 * Value 2 makes VotingDialog label its button with the used and allowed support counts.
	 */
	int voteType;//投票类型1:小分队  2:宣言值
	long xUserId;//用户xUserId
	/**
	 * An int here, while StarWarResp carries its own userBetValue as a float.
	 */
	int  userBetValue;//宣言值
	String trueVideo;
	String falseVideo;
	String trueImage;
	String falseImage;
	String drawImg;
	/**
	 * Starts at -1. VotingDialog writes 1 after a red vote and -1 after a blue one, so -1 alone
	 * does not tell an unvoted user from a blue voter.
	 */
	int betResult=-1;//上将状态
	int eventType;//事件类型
	/**
	 * Per-side prop codes, matching SocketPropInfo's falseCode and trueCode by side.
	 */
	String falsePropCode;
	String truePropCode;
	long betSeconds;
	/**
	 * betCount and betMaxCount gate voting: VotingDialog disables the button once a nonzero
	 * betMaxCount equals betCount, and treats betMaxCount 0 as no cap.
	 */
	int betCount;  //已支持正方次数
	int betMaxCount;  //最大支持正方次数
	

	public int getBetMaxCount() {
		return betMaxCount;
	}

	public void setBetMaxCount(int betMaxCount) {
		this.betMaxCount = betMaxCount;
	}

	public int getBetCount() {
		return betCount;
	}

	public void setBetCount(int betCount) {
		this.betCount = betCount;
	}

	public long getBetSeconds() {
		return betSeconds;
	}

	public void setBetSeconds(long betSeconds) {
		this.betSeconds = betSeconds;
	}

	public String getFalsePropCode() {
		return falsePropCode;
	}

	public void setFalsePropCode(String falsePropCode) {
		this.falsePropCode = falsePropCode;
	}

	public String getTruePropCode() {
		return truePropCode;
	}

	public void setTruePropCode(String truePropCode) {
		this.truePropCode = truePropCode;
	}

	public int getEventType() {
		return eventType;
	}

	public void setEventType(int eventType) {
		this.eventType = eventType;
	}

	public String getTrueVideo() {
		return trueVideo;
	}

	public void setTrueVideo(String trueVideo) {
		this.trueVideo = trueVideo;
	}

	public String getFalseVideo() {
		return falseVideo;
	}

	public void setFalseVideo(String falseVideo) {
		this.falseVideo = falseVideo;
	}

	public String getTrueImage() {
		return trueImage;
	}

	public void setTrueImage(String trueImage) {
		this.trueImage = trueImage;
	}

	public String getFalseImage() {
		return falseImage;
	}

	public void setFalseImage(String falseImage) {
		this.falseImage = falseImage;
	}

	public int getUserBetValue() {
		return userBetValue;
	}

	public void setUserBetValue(int userBetValue) {
		this.userBetValue = userBetValue;
	}

	public String getDrawImg() {
		return drawImg;
	}

	public void setDrawImg(String drawImg) {
		this.drawImg = drawImg;
	}

	public int getBetResult() {
	return betResult;
}

	public void setBetResult(int betResult) {
		this.betResult = betResult;
	}

	public int getFalseBetUserCounts() {
		return falseBetUserCounts;
	}

	public void setFalseBetUserCounts(int falseBetUserCounts) {
		this.falseBetUserCounts = falseBetUserCounts;
	}

	public int getVoteType() {
		return voteType;
	}

	public void setVoteType(int voteType) {
		this.voteType = voteType;
	}

	public long getxUserId() {
		return xUserId;
	}

	public void setxUserId(long xUserId) {
		this.xUserId = xUserId;
	}

	public String getTrueTitle() {
		return trueTitle;
	}

	public void setTrueTitle(String trueTitle) {
		this.trueTitle = trueTitle;
	}

	public String getResult_desc() {
		return result_desc;
	}

	public void setResult_desc(String result_desc) {
		this.result_desc = result_desc;
	}

	public String getBgImg() {
		return bgImg;
	}

	public void setBgImg(String bgImg) {
		this.bgImg = bgImg;
	}

	public int getTrueBetUserCounts() {
		return trueBetUserCounts;
	}

	public void setTrueBetUserCounts(int trueBetUserCounts) {
		this.trueBetUserCounts = trueBetUserCounts;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getTrueBetSum() {
		return trueBetSum;
	}

	public void setTrueBetSum(int trueBetSum) {
		this.trueBetSum = trueBetSum;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getFalseBetSum() {
		return falseBetSum;
	}

	public void setFalseBetSum(int falseBetSum) {
		this.falseBetSum = falseBetSum;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public String getFalseTitle() {
		return falseTitle;
	}

	public void setFalseTitle(String falseTitle) {
		this.falseTitle = falseTitle;
	}

	public long getPublicTime() {
		return publicTime;
	}

	public void setPublicTime(long publicTime) {
		this.publicTime = publicTime;
	}

	public long getFinishedTime() {
		return finishedTime;
	}

	public void setFinishedTime(long finishedTime) {
		this.finishedTime = finishedTime;
	}

	public long getHandleDate() {
		return handleDate;
	}

	public void setHandleDate(long handleDate) {
		this.handleDate = handleDate;
	}

	public long getgDrawId() {
		return gDrawId;
	}

	public void setgDrawId(long gDrawId) {
		this.gDrawId = gDrawId;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getResultType() {
		return resultType;
	}

	public void setResultType(int resultType) {
		this.resultType = resultType;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
