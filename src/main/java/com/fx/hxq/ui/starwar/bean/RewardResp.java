/*
 * Response envelope whose datas payload is a single RewardInfo object.
 */
package com.fx.hxq.ui.starwar.bean;

import com.fx.hxq.resp.BaseResp;

public class RewardResp extends BaseResp {
	RewardInfo datas;

	@Override
	public RewardInfo getDatas() {
		return datas;
	}

	public void setDatas(RewardInfo datas) {
		this.datas = datas;
	}
	
}
