/*
 * Serializable prop update for the event named by eventId, carried as SocketStarInfo.prop. It
 * holds one code per side, trueCode for red and falseCode for blue, like StarWarInfo's
 * truePropCode and falsePropCode.
 */
package com.fx.hxq.ui.starwar.bean;

import java.io.Serializable;

public class SocketPropInfo implements Serializable {
	long eventId;
	String falseCode;
	String trueCode;

	public long getEventId() {
		return eventId;
	}

	public void setEventId(long eventId) {
		this.eventId = eventId;
	}

	public String getFalseCode() {
		return falseCode;
	}

	public void setFalseCode(String falseCode) {
		this.falseCode = falseCode;
	}

	public String getTrueCode() {
		return trueCode;
	}

	public void setTrueCode(String trueCode) {
		this.trueCode = trueCode;
	}
}
