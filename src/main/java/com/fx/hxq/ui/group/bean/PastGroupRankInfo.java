/*
 * Adds a long id to a GroupRankInfo, keeping its period and ranking list.
 */
package com.fx.hxq.ui.group.bean;

public class PastGroupRankInfo extends GroupRankInfo{

	long id;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}
}
