/*
 * Serializable holder for one text field, detailContent, which RewardResp carries as its payload.
 */
package com.fx.hxq.ui.starwar.bean;

import java.io.Serializable;

public class RewardInfo implements Serializable {
	String detailContent;

	public String getDetailContent() {
		return detailContent;
	}

	public void setDetailContent(String detailContent) {
		this.detailContent = detailContent;
	}
}
