/*
 * Holds one support task: an id, a text and three int counters, with plain accessors and no checks
 * between them.
 */
package com.fx.hxq.ui.group.bean;

/**
 * 应援任务
 */
public class SupportInfo {
	/**
	 * Unlike the primitive counters, assistanceId is a boxed Integer, so it is null until set.
	 * Assigning getAssistanceId() to an int at that point throws NullPointerException.
	 */
	Integer assistanceId; 
	String assistanceInfo;	
	/**
	 * assistanceNum and assistanceThreshold are stored independently. Nothing here compares them,
	 * so a count above the threshold is kept exactly as given.
	 */
	int assistanceNum;	
	int assistanceThreshold;	
	int assistanceAward;	
	public Integer getAssistanceId() {
		return assistanceId;
	}
	public void setAssistanceId(Integer assistanceId) {
		this.assistanceId = assistanceId;
	}
	public String getAssistanceInfo() {
		return assistanceInfo;
	}
	public void setAssistanceInfo(String assistanceInfo) {
		this.assistanceInfo = assistanceInfo;
	}
	public int getAssistanceNum() {
		return assistanceNum;
	}
	public void setAssistanceNum(int assistanceNum) {
		this.assistanceNum = assistanceNum;
	}
	public int getAssistanceThreshold() {
		return assistanceThreshold;
	}
	public void setAssistanceThreshold(int assistanceThreshold) {
		this.assistanceThreshold = assistanceThreshold;
	}
	public int getAssistanceAward() {
		return assistanceAward;
	}
	public void setAssistanceAward(int assistanceAward) {
		this.assistanceAward = assistanceAward;
	}

}
