/*
 * Response envelope whose datas payload is a single TributeInfo object.
 */
package com.fx.hxq.ui.starwar.bean;

import com.fx.hxq.resp.BaseResp;

public class MyRankResp extends BaseResp {
	TributeInfo datas;

	@Override
	public TributeInfo getDatas() {
		return datas;
	}

	public void setDatas(TributeInfo datas) {
		this.datas = datas;
	}
}
