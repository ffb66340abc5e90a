/*
 * Response type that adds a single AttentionCount payload, stored in datas, to the BaseResp
 * fields.
 */
package com.fx.hxq.ui.mine.bean;

import com.fx.hxq.resp.BaseResp;

public class AttentionCountResp extends BaseResp{
	private AttentionCount datas;

	public AttentionCount getDatas() {
		return datas;
	}

	public void setDatas(AttentionCount datas) {
		this.datas = datas;
	}
}
