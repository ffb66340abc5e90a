/*
 * Serializable holder for one GroupInfo in xUserDetail. From a SingleGroupResp, a star's fields
 * are reached through getDatas().getxUserDetail().
 */
package com.fx.hxq.ui.group.bean;

import java.io.Serializable;

public class SingleGroupTopInfo implements Serializable {
	GroupInfo xUserDetail;

	public GroupInfo getxUserDetail() {
		return xUserDetail;
	}

	public void setxUserDetail(GroupInfo xUserDetail) {
		this.xUserDetail = xUserDetail;
	}
}
