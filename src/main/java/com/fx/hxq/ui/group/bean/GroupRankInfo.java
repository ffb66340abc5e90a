/*
 * Holds one ranking period: a list of GroupInfo entries between startTime and endTime. The setter
 * stores the list reference and the getter returns that same reference, so a change made through
 * either one shows in both.
 */
package com.fx.hxq.ui.group.bean;

import java.io.Serializable;
import java.util.List;

public class GroupRankInfo implements Serializable {

	long startTime;
	List<GroupInfo> popularRanks;
	long endTime;
	
	public long getStartTime() {
		return startTime;
	}
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	public List<GroupInfo> getPopularRanks() {
		return popularRanks;
	}
	public void setPopularRanks(List<GroupInfo> popularRanks) {
		this.popularRanks = popularRanks;
	}
	public long getEndTime() {
		return endTime;
	}
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
}
