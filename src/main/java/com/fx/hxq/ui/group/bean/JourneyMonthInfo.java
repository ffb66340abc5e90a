/*
 * Response whose getDatas override narrows the inherited result to the long[] set through
 * setDatas.
 */
package com.fx.hxq.ui.group.bean;

import com.fx.hxq.resp.BaseResp;

public class JourneyMonthInfo extends BaseResp{
	
	long[]	datas;

	@Override
	public long[] getDatas() {
		return datas;
	}

	public void setDatas(long[] datas) {
		this.datas = datas;
	}
	
	
	
}
