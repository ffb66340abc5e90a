/*
 * Holds two lists of AttentionInfo entries, one in attentions and one in fans, each set and read
 * independently.
 */
package com.fx.hxq.ui.mine.bean;

import java.util.List;

public class AttentionListInfo {

	/**
	 * Both lists stay null until set, and each getter returns the stored list reference itself.
	 */
	private List<AttentionInfo> attentions;
	private List<AttentionInfo> fans;
	public List<AttentionInfo> getAttentions() {
		return attentions;
	}
	public void setAttentions(List<AttentionInfo> attentions) {
		this.attentions = attentions;
	}
	public List<AttentionInfo> getFans() {
		return fans;
	}
	public void setFans(List<AttentionInfo> fans) {
		this.fans = fans;
	}
	
	
}
