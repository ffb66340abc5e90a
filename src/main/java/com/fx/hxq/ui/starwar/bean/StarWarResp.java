/*
 * Serializable payload of StarWarTopResp: the event detail plus the user's own bet value and side.
 * betResult starts at -1, as in StarWarInfo, and userBetValue is a float here but an int there.
 */
package com.fx.hxq.ui.starwar.bean;

import java.io.Serializable;

public class StarWarResp implements Serializable {
	StarWarInfo detail;
	float userBetValue;
	int betResult=-1;

	
	public float getUserBetValue() {
		return userBetValue;
	}

	public void setUserBetValue(float userBetValue) {
		this.userBetValue = userBetValue;
	}

	public int getBetResult() {
		return betResult;
	}

	public void setBetResult(int betResult) {
		this.betResult = betResult;
	}

	public StarWarInfo getDetail() {
		return detail;
	}

	public void setDetail(StarWarInfo detail) {
		this.detail = detail;
	}

}
