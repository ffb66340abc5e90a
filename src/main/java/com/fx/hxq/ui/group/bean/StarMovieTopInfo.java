/*
 * Serializable holder that pairs a list of StarMovieInfo with reelsCount. The count is stored on
 * its own and is neither derived from nor checked against the list size.
 */
package com.fx.hxq.ui.group.bean;

import java.io.Serializable;
import java.util.List;

public class StarMovieTopInfo implements Serializable {

	List<StarMovieInfo> list;
	int reelsCount;
	public int getReelsCount() {
		return reelsCount;
	}
	public void setReelsCount(int reelsCount) {
		this.reelsCount = reelsCount;
	}
	public List<StarMovieInfo> getList() {
		return list;
	}
	public void setList(List<StarMovieInfo> list) {
		this.list = list;
	}
	
	
}
