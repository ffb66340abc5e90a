/*
 * Serializable bet update for one event, keyed by eventId and carried as SocketStarInfo.betInfo.
 * It holds each side's summed bet value and supporter count, plus status and vote type. Names and
 * int types match the corresponding StarWarInfo fields, so values can be copied field by field.
 * The false fields are the blue side and the true fields the red side.
 */
package com.fx.hxq.ui.starwar.bean;

import java.io.Serializable;

public class SocketBetInfo implements Serializable{
int status;
	long eventId;
	int falseBetSum;//蓝方值
	int falseBetUserCounts;//支持蓝方用户数
	int trueBetSum;//红方值
	int trueBetUserCounts;//支持红方用户数
	int voteType;//投票类型1:普通投票  2:宣言值
	
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public long getEventId() {
		return eventId;
	}

	public void setEventId(long eventId) {
		this.eventId = eventId;
	}


	public int getFalseBetSum() {
		return falseBetSum;
	}

	public void setFalseBetSum(int falseBetSum) {
		this.falseBetSum = falseBetSum;
	}

	public int getFalseBetUserCounts() {
		return falseBetUserCounts;
	}

	public void setFalseBetUserCounts(int falseBetUserCounts) {
		this.falseBetUserCounts = falseBetUserCounts;
	}

	public int getTrueBetSum() {
		return trueBetSum;
	}

	public void setTrueBetSum(int trueBetSum) {
		this.trueBetSum = trueBetSum;
	}

	public int getTrueBetUserCounts() {
		return trueBetUserCounts;
	}

	public void setTrueBetUserCounts(int trueBetUserCounts) {
		this.trueBetUserCounts = trueBetUserCounts;
	}

	public int getVoteType() {
		return voteType;
	}

	public void setVoteType(int voteType) {
		this.voteType = voteType;
	}
}
