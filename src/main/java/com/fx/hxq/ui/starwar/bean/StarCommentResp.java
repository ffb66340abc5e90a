/*
 * Response envelope whose datas payload is a list of StarCommentInfo entries.
 */
package com.fx.hxq.ui.starwar.bean;

import com.fx.hxq.resp.BaseResp;

import java.util.List;

public class StarCommentResp extends BaseResp {
	List<StarCommentInfo> datas;

	@Override
	public List<StarCommentInfo> getDatas() {
		return datas;
	}

	public void setDatas(List<StarCommentInfo> datas) {
		this.datas = datas;
	}
}
