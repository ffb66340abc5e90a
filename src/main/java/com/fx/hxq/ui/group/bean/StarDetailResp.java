/*
 * Response wrapper that narrows getDatas to StarDetailTopResp, which pairs a StarDetailInfo with a
 * list of ExperienceInfo.
 */
package com.fx.hxq.ui.group.bean;

import com.fx.hxq.resp.BaseResp;

/**
 * 明星详情信息
 */
public class StarDetailResp extends BaseResp {

	StarDetailTopResp datas;

	@Override
	public StarDetailTopResp getDatas() {
		return datas;
	}

	public void setDatas(StarDetailTopResp datas) {
		this.datas = datas;
	}
	
	
	
}
