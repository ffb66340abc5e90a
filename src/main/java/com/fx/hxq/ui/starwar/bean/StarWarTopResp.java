/*
 * Response envelope whose datas payload is a StarWarResp holding the event and the user's bet.
 */
package com.fx.hxq.ui.starwar.bean;

import com.fx.hxq.resp.BaseResp;

public class StarWarTopResp extends BaseResp {
	StarWarResp datas;

	@Override
	public StarWarResp getDatas() {
		return datas;
	}

	public void setDatas(StarWarResp datas) {
		this.datas = datas;
	}
	
}
