/*
 * Serializable envelope for one socket message that may carry a comment, a prop update and a bet
 * update together. Each part stays null unless set, so readers check it before use.
 */
package com.fx.hxq.ui.starwar.bean;

import java.io.Serializable;

public class SocketStarInfo implements Serializable{
	StarCommentInfo comment;
	SocketPropInfo prop;
	SocketBetInfo betInfo;

	public StarCommentInfo getComment() {
		return comment;
	}

	public void setComment(StarCommentInfo comment) {
		this.comment = comment;
	}

	public SocketPropInfo getProp() {
		return prop;
	}

	public void setProp(SocketPropInfo prop) {
		this.prop = prop;
	}

	public SocketBetInfo getBetInfo() {
		return betInfo;
	}

	public void setBetInfo(SocketBetInfo betInfo) {
		this.betInfo = betInfo;
	}
}
