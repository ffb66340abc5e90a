/*
 * Response type extending BaseResp whose datas field carries one FirstRechargeInfo payload.
 */
package com.fx.hxq.ui.mine.bean;

import com.fx.hxq.resp.BaseResp;

public class FirstRechargeResp extends BaseResp{
	FirstRechargeInfo datas;

	public FirstRechargeInfo getDatas() {
		return datas;
	}

	public void setDatas(FirstRechargeInfo datas) {
		this.datas = datas;
	}
}
