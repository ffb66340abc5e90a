/*
 * Response type whose datas field carries one AttentionListInfo with both the attention and fan
 * lists.
 */
package com.fx.hxq.ui.mine.bean;

import com.fx.hxq.resp.BaseResp;

public class AttentionListResp extends BaseResp {
	AttentionListInfo datas;

	public AttentionListInfo getDatas() {
		return datas;
	}

	public void setDatas(AttentionListInfo datas) {
		this.datas = datas;
	}
	
	
}
